/*
 * Shows one copywriting picture downloaded from a URL at full resolution and hands the loaded
 * bitmap to the host on request. newInstance packs the URL, name, copywriting id and author id
 * into the arguments. onViewCreated reads them back to start the Glide load and to fill a
 * ShareCardDialog on long click.
 */
package com.belvitix.tsc.fragment

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.belvitix.tsc.R
import com.belvitix.tsc.activity.copywriting.CheckImgCopywritingActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.request.target.Target
import com.belvitix.tsc.view.ShareCardDialog
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Argument keys written by newInstance and read in onViewCreated; both sides must use the same key
 * for each value.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_NAME = "name"
private const val ARG_ID = "copywriting_id"
private const val ARG_AUTHOR = "author_id"

/**
 * One large picture of a copywriting's image pager, loaded at its own size; [getImage] gives it, for saving.
 * A long click offers it as a share card.
 */
class ImgFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_img, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.viewIm_)
        // the whole picture, as large as the page allows
        image.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.contentDescription = arguments?.getString(ARG_NAME)
        // Without a URL the method returns here, so nothing is loaded and no long-click listener
        // is set.
        val url = arguments?.getString(ARG_PARAM1) ?: return
        // asBitmap makes Glide set a plain bitmap, which getImage expects to find as a
        // BitmapDrawable. The request sends a User-Agent header of "android". SIZE_ORIGINAL
        // decodes at the source's full size rather than the view's size, so large pictures take
        // their full memory.
        Glide.with(this).asBitmap().load(GlideUrl(url, LazyHeaders.Builder().addHeader("User-Agent", "android").build()))
            .override(Target.SIZE_ORIGINAL).into(image)
        image.setOnLongClickListener {
            // requireArguments cannot throw here, because the early return above already required
            // arguments. Missing ints read as 0. The cast below throws ClassCastException unless
            // the host is a CheckImgCopywritingActivity.
            val args = requireArguments()
            ShareCardDialog(requireActivity(), args.getInt(ARG_ID), args.getInt(ARG_AUTHOR), args.getString(ARG_NAME),
                url, (requireActivity() as CheckImgCopywritingActivity).saved)
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
    }

    /** The picture as shown, or null while it is still loading. */
    fun getImage(): Bitmap? =
        (view?.findViewById<ImageView>(R.id.viewIm_)?.drawable as? BitmapDrawable)?.bitmap

    companion object {
        @JvmStatic
        fun newInstance(url: String, copywritingId: Int, authorId: Int, name: String) =
            ImgFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, url)
                    putString(ARG_NAME, name)
                    putInt(ARG_ID, copywritingId)
                    putInt(ARG_AUTHOR, authorId)
                }
            }
    }
}
