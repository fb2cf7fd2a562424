/*
 * Binds the home feed's mixed sections in a RecyclerView. Each outer row's view type picks a
 * layout, and convert either builds a nested RecyclerView with its own adapter for topics,
 * greeting templates, goods or copywriting posts, or hosts a native express ad view. Click
 * handlers on the nested lists open activities, switch MainActivity tabs, or call ApiRequests and
 * observe the returned LiveData with the Context as LifecycleOwner. Copying a post checks it
 * against purchased topic names that are cached in keywords and keywordState across binds. Sharing
 * loads the post's images, then opens ShareDialog or leads the user through agreement signing
 * before image upload. The Context is cast to MainActivity, Activity and LifecycleOwner, and the
 * Fragment to BaseFragment, so both must really be those types.
 */
package com.belvitix.tsc.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.AgreementBean;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Bean.CopywritingOperBean;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.solvatec.net.Bean.CopywritingTopicOper;
import com.solvatec.net.Bean.GoodBeanItem;
import com.solvatec.net.Bean.GreetingTemplateItem;
import com.solvatec.net.Bean.shareBean;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;
import com.solvatec.net.Entity.GoodsMultiItemEntity;
import com.solvatec.net.Entity.SynthMultiItemEntity;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.brameza.core.tools.ToastUtils;
import com.brameza.core.view.LoadingDialog;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.belvitix.tsc.MainActivity;
import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.LinkmanActivity;
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity;
import com.belvitix.tsc.activity.copywriting.CheckCopywritingTopicActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.activity.goods.GoodsDetailsActivity;
import com.belvitix.tsc.activity.greeting.GreetingEditActivity;
import com.belvitix.tsc.activity.greeting.GreetingMainActivity;
import com.belvitix.tsc.activity.watermark.VideoTextureDownActivity;
import com.belvitix.tsc.activity.watermark.downloadImageActivity;
import com.belvitix.tsc.base.BaseFragment;
import com.belvitix.tsc.fragment.HomeRecoSynthFragment;
import com.belvitix.tsc.tools.AverageGapItemDecoration;
import com.belvitix.tsc.tools.ActionThrottle;
import com.belvitix.tsc.tools.AuthorityUtil;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.DialogUtils;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.VipUtils;
import com.belvitix.tsc.tools.WeChatShareUtil;
import com.belvitix.tsc.view.ConfirmAddImagesDialog;
import com.belvitix.tsc.view.DeleteItemConfirmDialog;
import com.belvitix.tsc.view.DeleteItemDialog;
import com.belvitix.tsc.view.RecyclerViewDivider;
import com.belvitix.tsc.view.ReportDialog;
import com.belvitix.tsc.view.ShareDialog;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter whose data items each wrap one payload object (a list of topics, greetings, goods
 * or copywritings, or an ad view); the wrapper's item type chooses the layout registered in the
 * constructor.
 */
public class HomeMultiSectionQuickAdapter extends BaseMultiItemQuickAdapter<SynthMultiItemEntity, BaseViewHolder> {

    /**
     * Used to start activities and as the LifecycleOwner for every API observer, so it is expected
     * to be the hosting activity.
     */
    private Context context;
    /**
     * Receives AddCopywritingImagesActivity results through startActivityForResult with request
     * code 701, and is cast to BaseFragment to show or hide its loading indicator during sharing.
     */
    private Fragment fragment;
    /**
     * Checked before the goods and copywriting section links act; for goods it is also told which
     * section was chosen.
     */
    private HomeRecoSynthFragment.SectionListener sectionListener = null;
    /**
     * Called when the topic block's load-more area is tapped; it is invoked without a null check.
     */
    private MoreClickListener moreListener = null;
    // -1 until the purchased topic names are loaded, then their count
    private int keywordState = -1;
    /**
     * Purchased topic names, filled once from the server; a copy is allowed when the post's text
     * contains any one of them.
     */
    private ArrayList<String> keywords = new ArrayList<>();

    /**
     * One dialog reused by showLoadingDialog, created on first use and dismissed after a delay.
     */
    public LoadingDialog loadingDialog = null;

    public HomeMultiSectionQuickAdapter(Context context, Fragment fragment, @Nullable List<SynthMultiItemEntity> data, MoreClickListener listener, HomeRecoSynthFragment.SectionListener sectionListener) {
        super(data);
        this.context = context;
        this.fragment = fragment;
        this.moreListener = listener;
        this.sectionListener = sectionListener;
        // These numbers must match the item types the feed entities report, and the case labels in
        // convert; an unregistered type has no layout.
        addItemType(6, R.layout.item_home_block_topics);
        addItemType(7, R.layout.item_home_block_greetings);
        addItemType(8, R.layout.item_home_block_goods);
        addItemType(90, R.layout.item_ad_express);
        addItemType(9, R.layout.item_home_block_copywritings);
    }


    /**
     * Runs for each bind, including a recycled holder. For list sections it sets a fresh layout
     * manager and a fresh inner adapter on every bind, so no inner state is carried between rows.
     */
    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, SynthMultiItemEntity multiItem) {
        // Wrappers with no payload are left unbound, because every case below casts this object.
        Object object = multiItem.getItem();
        if (object == null) {
            return;
        }

        // Dispatch on the holder's view type, which comes from the constructor's addItemType
        // mapping, not on the payload's class; the unchecked casts below rely on the two agreeing.
        switch (baseViewHolder.getItemViewType()) {
            // Topic block: a title link to the topic check screen, a load-more area, and a
            // two-column grid of recommended topics.
            case 6: {
                TextView tvTopicCheck = baseViewHolder.getView(R.id.tv_topicCheck);
                tvTopicCheck.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, CheckCopywritingTopicActivity.class);
                                context.startActivity(intent);
                            }
                        }
                );
                LinearLayout vgTopicLoadmore = baseViewHolder.getView(R.id.vg_topicLoadmore);
                vgTopicLoadmore.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The press is throttled and the area shrinks to 0.9 and back over
                                // 1000 ms before the listener is told to load more topics.
                                ActionThrottle.throttle(context, 60);
                                DialogUtils.scaleView(vgTopicLoadmore, 0.9f, 1, 1000);
                                moreListener.onMoreClick();
                            }
                        }
                );
                // Binding runs again for recycled holders, so the decoration is added only when
                // none exists; otherwise gaps would pile up on each rebind. Change animations are
                // turned off through the SimpleItemAnimator cast so that notifyItemChanged redraws
                // without a crossfade; the cast assumes the default item animator.
                RecyclerView recyclerView = baseViewHolder.getView(R.id.viewRvTopics);
                recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new AverageGapItemDecoration(10, 10, 15));
                }
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                // Unchecked cast: a type 6 wrapper must carry an ArrayList of
                // CopywritingTopicItem, or a ClassCastException appears later when the items are
                // read.
                ArrayList<CopywritingTopicItem> topics = (ArrayList<CopywritingTopicItem>) object;
                TopicRecomListQuickAdapter topicsAdapter = new TopicRecomListQuickAdapter(context, topics);
                recyclerView.setAdapter(topicsAdapter);
                // Opens the topic page with the tapped topic's id, name and view count, and
                // new_created set to false.
                topicsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                        CopywritingTopicItem topic = (CopywritingTopicItem) adapter.getData().get(position);
                        String topicTitle = topic.getName();
                        int topicId = topic.getId();
                        String uri_image = topic.getUri();
                        // The view count is read from the item and passed on as an extra; it is
                        // not recorded to the server here.
                        int view_times = topic.getView_times();
                        Intent intent = new Intent(context, CopywritingTopicActivity.class);
                        intent.putExtra("topic_id", topicId);
                        intent.putExtra("topic_name", topicTitle);
                        intent.putExtra("", uri_image);
                        if (uri_image != null) {
                            intent.putExtra("", uri_image);
                        } else {
                            intent.putExtra("", "");
                        }
                        intent.putExtra("view_times", view_times);
                        intent.putExtra("new_created", false);
                        context.startActivity(intent);
                    }
                });
            }
            break;
            // Greeting block: a link to the greeting home screen and a horizontal strip of
            // greeting template samples.
            case 7: {
                TextView tvGreeting = baseViewHolder.getView(R.id.tv_greeting);
                tvGreeting.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, GreetingMainActivity.class);
                                context.startActivity(intent);
                            }
                        }
                );
                RecyclerView recyclerView = baseViewHolder.getView(R.id.viewRvGreetings);
                // A horizontal linear list, so the templates scroll sideways inside the vertical
                // feed.
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new AverageGapItemDecoration(10, 10, 15));
                }
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                ArrayList<GreetingTemplateItem> greetings = (ArrayList<GreetingTemplateItem>) object;
                GreetingSampleListQuickAdapter greetingsAdapter = new GreetingSampleListQuickAdapter(context, greetings);
                recyclerView.setAdapter(greetingsAdapter);
                // Looks up the template's category in the parallel arrays cateIds and cateNames,
                // comparing each id with getCate_id parsed as an int.
                greetingsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                        GreetingTemplateItem greeting = (GreetingTemplateItem) adapter.getData().get(position);
                        Intent intent = new Intent(context, GreetingEditActivity.class);
                        String[] cateNames = {"", "", "", "", "", "", "", "", ""};
                        int[] cateIds = {};
                        String cateName = "";
                        int cateId = 0;
                        for (int j = 0; j < cateIds.length; j++) {
                            // Integer.parseInt throws NumberFormatException if getCate_id is null
                            // or not numeric; it is only reached when cateIds has entries.
                            if (cateIds[j] == Integer.parseInt(greeting.getCate_id())) {
                                cateName = cateNames[j];
                                cateId = cateIds[j];
                                break;
                            }
                        }
                        // The editor starts only when the lookup set both a nonzero category id
                        // and a category name; when nothing matches, the tap has no effect.
                        if (!(cateId == 0 || cateName == "")) {
                            intent.putExtra("cate_name", cateName);
                            intent.putExtra("cate_id", cateId);
                            intent.putExtra("", greeting.getTpl_key());
                            intent.putExtra("url_image", greeting.getUri_bigimage());
                            intent.putExtra("url_bg", greeting.getUri_bg());
                            // A null, empty or literal "null" default content is passed as an
                            // empty string, so the editor never receives the text "null".
                            if (greeting.getDefault_content() != null && !"null".equals(greeting.getDefault_content()) && !"".equals(greeting.getDefault_content())) {
                                intent.putExtra("default_content", greeting.getDefault_content());
                            } else {
                                intent.putExtra("default_content", "");
                            }
                            context.startActivity(intent);
                        }
                    }
                });
            }
            break;
            // Goods block: the link switches MainActivity to tab index 2 and reports section 1 to
            // sectionListener, above a two-column staggered grid of goods.
            case 8: {
                TextView tvAlbum = baseViewHolder.getView(R.id.tv_album);
                tvAlbum.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // With no section listener the link does nothing, and the tab is
                                // not switched either.
                                if (sectionListener == null) {
                                    return;
                                }
                                MainActivity activity = (MainActivity) context;
                                activity.switchTab(2);
                                sectionListener.onSectionClick(1, "");
                            }
                        }
                );
                RecyclerView recyclerView = baseViewHolder.getView(R.id.viewRvGoods);
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new AverageGapItemDecoration(10, 10, 15));
                }
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                ArrayList<GoodsMultiItemEntity> goods = (ArrayList<GoodsMultiItemEntity>) object;
                // The third argument is passed to the goods adapter unchanged.
                GoodsMultiItemQuickAdapter goodsAdapter = new GoodsMultiItemQuickAdapter(context, goods, 0);
                recyclerView.setAdapter(goodsAdapter);
                // Routes a tapped good by its entity type: 3 opens the goods details, 2 the image
                // download screen, 1 the video screen with the cover image; other types and goods
                // with no item do nothing.
                goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                        GoodsMultiItemEntity multiItemEntity = (GoodsMultiItemEntity) adapter.getData().get(position);
                        GoodBeanItem book = multiItemEntity.getItem();
                        if (book == null) {
                            return;
                        }
                        // The checks are separate ifs rather than else-ifs, but an entity has one
                        // type, so at most one screen opens.
                        if (multiItemEntity.getItemType() == 3) {
                            GoodsDetailsActivity.start(context, book.getId(), book.getName());
                        }
                        if (multiItemEntity.getItemType() == 2) {
                            downloadImageActivity.start(context, book.getName(), book.getId());
                        }
                        if (multiItemEntity.getItemType() == 1) {
                            VideoTextureDownActivity.start(context, book.getName(), book.getId(), book.getImage());
                        }
                    }
                });
            }
            break;
            // Ad row: the payload is a NativeExpressADView that is moved into this holder's
            // container and rendered.
            case 90: {
                ViewGroup adContainer = baseViewHolder.getView(R.id.express_ad_container);
                // A recycled holder may still hold the ad from its previous row, so the container
                // is emptied first.
                if (adContainer.getChildCount() > 0) {
                    adContainer.removeAllViews();
                }
                // For type 90 the payload must be the ad view itself, not a list.
                NativeExpressADView adView = (NativeExpressADView) multiItem.getItem();
                // An Android view can have only one parent; addView throws IllegalStateException
                // if the ad is still attached to a container that another holder used before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                adContainer.addView(adView);
                // render is called again on every bind of this row.
                adView.render();
            }
            break;
            // Copywriting block: one layout serves as the first, middle or last chunk of a section
            // by showing the header, the footer or neither, above a vertical list of posts.
            case 9: {
                // The header's link switches MainActivity to tab index 1, but only when a section
                // listener was given.
                if (multiItem.isHeader()) {
                    RelativeLayout vgTopicHeader = baseViewHolder.getView(R.id.viewHeader);
                    LinearLayout vgTopicFooter = baseViewHolder.getView(R.id.viewFooter);
                    vgTopicHeader.setVisibility(View.VISIBLE);
                    vgTopicFooter.setVisibility(View.GONE);
                    TextView tvCpyrtCheck = baseViewHolder.getView(R.id.tv_cpyrtCheck);
                    tvCpyrtCheck.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (sectionListener == null) {
                                        return;
                                    }
                                    MainActivity activity = (MainActivity) context;
                                    activity.switchTab(1);
                                }
                            }
                    );
                } else if (multiItem.isFooter()) {
                    // The footer area itself is the click target and leads to the same tab index 1
                    // as the header link.
                    RelativeLayout vgTopicHeader = baseViewHolder.getView(R.id.viewHeader);
                    LinearLayout vgTopicFooter = baseViewHolder.getView(R.id.viewFooter);
                    vgTopicHeader.setVisibility(View.GONE);
                    vgTopicFooter.setVisibility(View.VISIBLE);
                    vgTopicFooter.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (sectionListener == null) {
                                        return;
                                    }
                                    MainActivity activity = (MainActivity) context;
                                    activity.switchTab(1);
                                }
                            }
                    );
                } else {
                    // Middle chunks hide both header and footer, so consecutive rows read as one
                    // continuous list.
                    RelativeLayout vgTopicHeader = baseViewHolder.getView(R.id.viewHeader);
                    LinearLayout vgTopicFooter = baseViewHolder.getView(R.id.viewFooter);
                    vgTopicHeader.setVisibility(View.GONE);
                    vgTopicFooter.setVisibility(View.GONE);
                }
                // The list may hold ad entities as well as posts; the child click handler below
                // skips type 90 entries.
                ArrayList<CopywritingMultiItemEntity> copywritings = (ArrayList<CopywritingMultiItemEntity>) object;

                RecyclerView recyclerView = baseViewHolder.getView(R.id.viewRvCopywritings);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                // A 0.5 dp line in colorLine with 15 dp insets on both sides separates posts; it
                // too is added only once per recycled RecyclerView.
                if (recyclerView.getItemDecorationCount() == 0) {
                    RecyclerViewDivider dividerLine = new RecyclerViewDivider(
                            context, LinearLayoutManager.HORIZONTAL,
                            DensityUtils.dpToPx(context, 15),
                            DensityUtils.dpToPx(context, 15),
                            DensityUtils.dpToPx(context, 0.5f),
                            context.getResources().getColor(R.color.colorLine));
                    recyclerView.addItemDecoration(dividerLine);
                }
                ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
                CopywritingMultiItemListQuickAdapter copywritingsAdapter = new CopywritingMultiItemListQuickAdapter(context, copywritings);
                recyclerView.setAdapter(copywritingsAdapter);
                // Taps on these child views reach the listener below, which tells them apart by
                // view id.
                copywritingsAdapter.addChildClickViewIds(R.id.iv_authImg, R.id.tv_followMe, R.id.ll_like, R.id.ll_save, R.id.ll_copy, R.id.ll_share, R.id.iv_x);
                // Like, save and copy change the item's local flags and counts straight away,
                // before the server replies; the server callbacks only redraw the row. Following
                // changes the local flag only after the server succeeds.
                copywritingsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@androidx.annotation.NonNull BaseQuickAdapter adapter, @androidx.annotation.NonNull View view, int position) {
                        CopywritingMultiItemEntity multiEntity = (CopywritingMultiItemEntity) adapter.getData().get(position);
                        Object object2 = multiEntity.getItem();
                        // Entities with no item and ad entities have no CopywritingItem to act on,
                        // so the cast below would fail for them.
                        if (object2 == null || multiEntity.getItemType() == 90) {
                            return;
                        } else {
                            CopywritingItem copywriting = (CopywritingItem) object2;
                            Intent intent;
                            switch (view.getId()) {
                                // Report: after ReportDialog finishes, the post at position is
                                // removed from the inner list and the whole list is redrawn,
                                // whatever state is passed back.
                                case R.id.iv_x: {
                                    new ReportDialog(context, 2, copywriting.getId(), new ReportDialog.ReportCallback() {
                                        @Override
                                        public void onFinished(int state) {
                                            adapter.getData().remove(position);
                                            copywritingsAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                                break;
                                // Author avatar: opens the author's contact page unless the author
                                // has visits turned off (visitme 0) or the author id is 0; each
                                // case shows its own toast and stops.
                                case R.id.iv_authImg: {
                                    int author_id = copywriting.getAuthor_id();
                                    String tip = "";
                                    if (copywriting.getAuthor_visitme() == 0) {
                                        tip = "用户闭关中，敬请期待！";
                                        ToastUtils.showLongCenterToast(view.getContext(), tip);
                                        // This break leaves the whole view-id switch, so the
                                        // author id check below is skipped.
                                        break;
                                    }
                                    if (author_id != 0) {
                                        intent = new Intent(view.getContext(), LinkmanActivity.class);
                                        intent.putExtra("user_id", author_id);
                                        intent.putExtra("isFellow", copywriting.isFellow());
                                        context.startActivity(intent);
                                    } else {
                                        tip = "用户状态异常！";
                                        ToastUtils.showLongCenterToast(view.getContext(), tip);
                                    }
                                    break;
                                }
                                // Toggles following: 1 asks the server to follow the author and -1
                                // to unfollow, chosen by the current isFellow flag.
                                case R.id.tv_followMe: {
                                    if (!copywriting.isFellow()) {
                                        ApiRequests.followLinkman2(SpUtil.get("TAG_TOKEN", ""), copywriting.getAuthor_id(), 1).
                                                observe((LifecycleOwner) context, new ApiObserver<Boolean>() {
                                                    @Override
                                                    public void onFailure(int code, String msg) {
                                                    }

                                                    @Override
                                                    public void onSuccess(Response<Boolean> response) {
                                                        // Only a successful reply changes isFellow, so a
                                                        // failed request leaves the button as it was.
                                                        copywriting.setFellow(true);
                                                        copywritingsAdapter.notifyItemChanged(position);
                                                    }
                                                });
                                    } else {
                                        ApiRequests.followLinkman2(SpUtil.get("TAG_TOKEN", ""), copywriting.getAuthor_id(), -1).
                                                observe((LifecycleOwner) context, new ApiObserver<Boolean>() {
                                                    @Override
                                                    public void onFailure(int code, String msg) {
                                                    }

                                                    @Override
                                                    public void onSuccess(Response<Boolean> response) {
                                                        copywriting.setFellow(false);
                                                        copywritingsAdapter.notifyItemChanged(position);
                                                    }
                                                });
                                    }
                                    break;
                                }
                                // Like is a toggle on getMyThumbed: 0 records operation type 1 and
                                // adds one like; any other value cancels type 1 and subtracts one.
                                // For example, 12 likes become 13 and then 12 again on a second
                                // tap.
                                case R.id.ll_like: {
                                    ActionThrottle.throttle(view.getContext(), 60);
                                    if (copywriting.getMyThumbed() == 0) {
                                        recordCopywritingAction(position, copywriting.getId(), copywriting.getAuthor_id(), 1, "", copywritingsAdapter);
                                        // The flag and count are set here, after the request is
                                        // issued but before it returns, so the row shows the new
                                        // state when the success callback redraws it.
                                        copywriting.setMyThumbed(1);
                                        copywriting.setLike_times(copywriting.getLike_times() + 1);
                                    } else {
                                        cancelCopywritingAction(position, copywriting.getId(), copywriting.getAuthor_id(), 1, copywritingsAdapter);
                                        copywriting.setMyThumbed(0);
                                        copywriting.setLike_times(copywriting.getLike_times() - 1);
                                    }
                                    break;
                                }
                                // Save follows the same toggle pattern with getMySaved, operation
                                // type 2 and save_times.
                                case R.id.ll_save: {
                                    ActionThrottle.throttle(view.getContext(), 60);
                                    if (copywriting.getMySaved() == 0) {
                                        recordCopywritingAction(position, copywriting.getId(), copywriting.getAuthor_id(), 2, "", copywritingsAdapter);
                                        copywriting.setMySaved(1);
                                        copywriting.setSave_times(copywriting.getSave_times() + 1);
                                    } else {
                                        cancelCopywritingAction(position, copywriting.getId(), copywriting.getAuthor_id(), 2, copywritingsAdapter);
                                        copywriting.setMySaved(0);
                                        copywriting.setSave_times(copywriting.getSave_times() - 1);
                                    }
                                    break;
                                }
                                // Copy: the author may copy freely. Anyone else needs a purchased
                                // topic name contained in the post's text, checked against the
                                // cached names or fetched on first use; without a match a
                                // membership dialog offers BuyVipActivity.
                                case R.id.ll_copy: {
                                    ActionThrottle.throttle(view.getContext(), 60);
                                    Boolean isAuthor = false;
                                    // A one-element array, because the flag is set inside the
                                    // anonymous observer below, and a local captured there must be
                                    // effectively final.
                                    Boolean[] findKeyword = {false};

                                    // The stored user id defaults to -1, so with no stored id the
                                    // post is not treated as the user's own.
                                    if (copywriting.getAuthor_id() == (int) SpUtil.get("USER_ID", -1)) {
                                        isAuthor = true;
                                    }
                                    if (isAuthor) {
                                        // A copy is recorded (operation type 3) and counted at
                                        // most once per post on this item, while getMyCopied is 0;
                                        // later copies only put the text on the clipboard.
                                        if (copywriting.getMyCopied() == 0) {
                                            recordCopywritingAction(position, copywriting.getId(), copywriting.getAuthor_id(), 3, "", copywritingsAdapter);
                                            copywriting.setMyCopied(copywriting.getMyCopied() + 1);
                                            copywriting.setCopy_times(copywriting.getCopy_times() + 1);
                                        }
                                        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("", copywriting.getName());
                                        clipboard.setPrimaryClip(clip);
                                        ToastUtils.showLongCenterToast(context, "复制文案成功");
                                        break;
                                    }


                                    // First copy attempt: the purchased topic names are fetched,
                                    // and the copy happens, if at all, inside the callback. The
                                    // break below leaves the switch so the clipboard code after
                                    // this block does not run before the reply.
                                    if (keywordState == -1) {
                                        ApiRequests.getMineBoughtTopicNames2(SpUtil.get("TAG_TOKEN", "")).
                                                observe((LifecycleOwner) context, new ApiObserver<List<String>>() {
                                                    @Override
                                                    public void onFailure(int code, String msg) {

                                                        // A failed request shows the membership dialog and
                                                        // leaves keywordState at -1, so the next copy
                                                        // attempt asks the server again.
                                                        DeleteItemConfirmDialog.show(((Activity) context), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n", new DeleteItemConfirmDialog.DeleteItemConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                BuyVipActivity.start(context);
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void onSuccess(Response<List<String>> response) {
                                                        // A null data list also leaves keywordState at -1,
                                                        // so it is retried on the next tap, unlike an empty
                                                        // list.
                                                        if (response.getData() == null) {
                                                            DeleteItemConfirmDialog.show(((Activity) context), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n", new DeleteItemConfirmDialog.DeleteItemConfirmListener() {
                                                                @Override
                                                                public void onConfirm() {
                                                                    BuyVipActivity.start(context);
                                                                }
                                                            });
                                                        } else {
                                                            if (response.getData() != null && !(response.getData().isEmpty())) {
                                                                keywords.addAll(response.getData());
                                                                // Caching the count here makes later taps use the
                                                                // else branch without another request. The names are
                                                                // added only while keywordState is -1, so the list
                                                                // is filled once.
                                                                keywordState = keywords.size();
                                                                // Plain substring test: with names travel and love,
                                                                // a post reading love story matches on love and may
                                                                // be copied; an exact topic match is not needed.
                                                                for (int k = 0; k < keywords.size(); k++) {
                                                                    if (copywriting.getName().contains(keywords.get(k))) {
                                                                        findKeyword[0] = true;
                                                                        break;
                                                                    }
                                                                }
                                                                if (findKeyword[0]) {
                                                                    if (copywriting.getMyCopied() == 0) {
                                                                        recordCopywritingAction(position, copywriting.getId(), copywriting.getAuthor_id(), 3, "", copywritingsAdapter);
                                                                        copywriting.setMyCopied(copywriting.getMyCopied() + 1);
                                                                        copywriting.setCopy_times(copywriting.getCopy_times() + 1);
                                                                    }
                                                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                                                    ClipData clip = ClipData.newPlainText("", copywriting.getName());
                                                                    clipboard.setPrimaryClip(clip);
                                                                    ToastUtils.showLongCenterToast(context, "复制文案成功");
                                                                    // Returns from the callback after copying, which
                                                                    // skips the dialog branch.
                                                                    return;
                                                                } else {
                                                                    DeleteItemConfirmDialog.show(((Activity) context), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n", new DeleteItemConfirmDialog.DeleteItemConfirmListener() {
                                                                        @Override
                                                                        public void onConfirm() {
                                                                            BuyVipActivity.start(context);
                                                                        }
                                                                    });
                                                                }
                                                            } else {//未查询到购买记录
                                                                // An empty purchase list is cached as 0, so later
                                                                // copy attempts go straight to the dialog with no
                                                                // request.
                                                                keywordState = 0;
                                                                DeleteItemConfirmDialog.show(((Activity) context), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n", new DeleteItemConfirmDialog.DeleteItemConfirmListener() {
                                                                    @Override
                                                                    public void onConfirm() {
                                                                        BuyVipActivity.start(context);
                                                                    }
                                                                });
                                                            }
                                                        }
                                                    }
                                                });
                                        break;
                                    } else {
                                        // With cached names the post is matched the same way; when
                                        // keywordState is 0 the search is skipped, findKeyword
                                        // stays false, and the dialog is shown.
                                        if (keywordState > 0) {
                                            for (int j = 0; j < keywords.size(); j++) {
                                                if (copywriting.getName().contains(keywords.get(j))) {
                                                    findKeyword[0] = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!findKeyword[0]) {
                                            DeleteItemConfirmDialog.show(((Activity) context), "请开通文案会员", "可选择开通青铜/黄金/至尊会员\n皆可畅享全站文案！\n", new DeleteItemConfirmDialog.DeleteItemConfirmListener() {
                                                @Override
                                                public void onConfirm() {
                                                    BuyVipActivity.start(context);
                                                }
                                            });
                                            break;
                                        }
                                        // Same once-per-item rule as the author branch before the
                                        // shared clipboard code below runs.
                                        if (copywriting.getMyCopied() == 0) {
                                            recordCopywritingAction(position, copywriting.getId(), copywriting.getAuthor_id(), 3, "", copywritingsAdapter);
                                            copywriting.setMyCopied(copywriting.getMyCopied() + 1);
                                            copywriting.setCopy_times(copywriting.getCopy_times() + 1);
                                        }
                                    }
                                    // Reached by the non-author cached path after a match; the
                                    // author path and the fetch path copy on their own and break
                                    // earlier.
                                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clip = ClipData.newPlainText("", copywriting.getName());
                                    clipboard.setPrimaryClip(clip);
                                    ToastUtils.showLongCenterToast(context, "复制文案成功");
                                    break;
                                }
                                // Share: shows the fragment's loading indicator, loads the post's
                                // images, and opens ShareDialog with the post's name and subname
                                // joined. With no images, it asks a logged-in user to upload some,
                                // which may first need agreement type 2 to be signed.
                                case R.id.ll_share: {
                                    ((BaseFragment) fragment).showLoading("");
                                    // Filled only on success and handed to showShareDialog; a new
                                    // list is made for each tap.
                                    ArrayList<String> shareImages = new ArrayList<>();
                                    // Both callbacks hide the loading indicator shown above, so it
                                    // does not stay up after a failure.
                                    ApiRequests.getCopywritingImages2(SpUtil.get("TAG_TOKEN", ""), copywriting.getId()).observe((LifecycleOwner) context, new ApiObserver<List<String>>() {
                                        @Override
                                        public void onFailure(int code, String msg) {
                                            ((BaseFragment) fragment).hideLoading();
                                        }

                                        @Override
                                        public void onSuccess(Response<List<String>> response) {
                                            ((BaseFragment) fragment).hideLoading();
                                            if (response.getData() != null && !(response.getData().isEmpty())) {
                                                shareImages.addAll(response.getData());
                                                showShareDialog(copywriting.getName() + copywriting.getSubname(), shareImages, position, copywriting.getId(), copywriting.getAuthor_id());
                                            } else {
                                                // Without images, a logged-out user only gets a
                                                // bottom toast; a logged-in user gets a confirm
                                                // dialog explaining that uploaded images become this
                                                // post's shared images.
                                                if (AuthorityUtil.isLoggedIn()) {
                                                    DeleteItemDialog.showDeleteDialog(fragment.requireActivity(), "", "合成分享卡片需要配图，请上传！\n\n（备注：你上传的图片将附加为该文案的配图，其他用户分享时亦可使用该图片，你或将被标注为该文案的作者，有机会获得平台收益）", new DeleteItemDialog.OnDeleteConfirmListener() {
                                                        @Override
                                                        public void onConfirm() {
                                                            // Users without basic authority must have signed
                                                            // agreement type 2 before reaching the upload
                                                            // screen; users who have it go straight there.
                                                            if (!AuthorityUtil.hasBasicAuthority()) {
                                                                ApiRequests.getAgreement2(SpUtil.get("TAG_TOKEN", ""), 2).observe((LifecycleOwner) context, new ApiObserver<AgreementBean>() {
                                                                    @Override
                                                                    public void onFailure(int code, String msg) {
                                                                        ToastUtils.showLongCenterToast(context, msg);
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(Response<AgreementBean> response) {
                                                                        // A missing reply or agreement shows a toast and
                                                                        // goes no further.
                                                                        if (response == null || response.getData() == null) {
                                                                            ToastUtils.showLongCenterToast(context, "暂无可用协议！");
                                                                        } else if (response.getData().isSigned() != 0) {
                                                                            // Already signed: bit value 2 is set in the stored
                                                                            // AUTHORITY_GRANTED flags before opening the upload
                                                                            // screen. For example, stored flags 1 become 3, and
                                                                            // flags 2 stay 2.
                                                                            int flags = (int) SpUtil.get("AUTHORITY_GRANTED", 0);
                                                                            flags |= 2;
                                                                            SpUtil.put("AUTHORITY_GRANTED", flags);
                                                                            Intent intent = new Intent(context, AddCopywritingImagesActivity.class);
                                                                            intent.putExtra("copywriting_id", copywriting.getId());
                                                                            intent.putExtra("copywriting_content", copywriting.getName());
                                                                            // Started through the fragment so that its
                                                                            // onActivityResult gets request code 701 when the
                                                                            // upload screen closes.
                                                                            fragment.startActivityForResult(intent, 701);
                                                                        } else {
                                                                            // Not yet signed: the agreement's title and content
                                                                            // are shown, and confirming sends signAgreement2
                                                                            // with that agreement's id.
                                                                            ConfirmAddImagesDialog.showConfirmImagesDialog(fragment.requireActivity(), response.getData().getTitle(), response.getData().getContent(), new ConfirmAddImagesDialog.OnImagesConfirmListener() {
                                                                                @Override
                                                                                public void onConfirm() {
                                                                                    ApiRequests.signAgreement2(SpUtil.get("TAG_TOKEN", ""), 2, response.getData().getId()).
                                                                                            observe((LifecycleOwner) context, new ApiObserver<AgreementBean>() {
                                                                                                @Override
                                                                                                public void onFailure(int code, String msg) {
                                                                                                    ToastUtils.showLongCenterToast(context, msg);
                                                                                                }

                                                                                                @Override
                                                                                                public void onSuccess(Response<AgreementBean> response) {
                                                                                                    // A signing reply with no data or an agreement id of
                                                                                                    // 0 counts as not signed, and the upload screen is
                                                                                                    // not opened.
                                                                                                    if (response == null || response.getData() == null || response.getData().getId() == 0) {
                                                                                                        ToastUtils.showLongCenterToast(context, "");
                                                                                                    } else {
                                                                                                        // Signed now: the same bit is set as in the
                                                                                                        // already-signed path, so later checks of the stored
                                                                                                        // flags can see it.
                                                                                                        int flags = (int) SpUtil.get("AUTHORITY_GRANTED", 0);
                                                                                                        flags |= 2;
                                                                                                        SpUtil.put("AUTHORITY_GRANTED", flags);
                                                                                                        Intent intent = new Intent(context, AddCopywritingImagesActivity.class);
                                                                                                        intent.putExtra("copywriting_id", copywriting.getId());
                                                                                                        intent.putExtra("copywriting_content", copywriting.getName());
                                                                                                        fragment.startActivityForResult(intent, 701);
                                                                                                    }
                                                                                                }
                                                                                            });
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                });
                                                            } else {
                                                                // Users who already have basic authority open the
                                                                // upload screen with no agreement request.
                                                                Intent intent = new Intent(context, AddCopywritingImagesActivity.class);
                                                                intent.putExtra("copywriting_id", copywriting.getId());
                                                                intent.putExtra("copywriting_content", copywriting.getName());
                                                                fragment.startActivityForResult(intent, 701);
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    ToastUtils.showLongBottomToast(context, "");
                                                    return;
                                                }
                                            }
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    }
                });
            }
            break;
            default:
                break;
        }

    }

    /**
     * Callback the host passes in to load more topics when the topic block's load-more area is
     * tapped.
     */
    public interface MoreClickListener {
        void onMoreClick();
    }

    //各项历史记录通用方法
    private void recordCopywritingAction(int position, int copywritingId, int authorId, int operType, String comment, CopywritingMultiItemListQuickAdapter adapter) {
        // Records a like (1), save (2) or copy (3), or a share channel from showShareDialog,
        // together with a comment string. On success it redraws the row at position if an adapter
        // was given; a failure is ignored, and the caller's local changes stay.
        ApiRequests.payCopywritingOper2(SpUtil.get("TAG_TOKEN", ""), copywritingId, authorId, operType, comment).
                observe((LifecycleOwner) context, new ApiObserver<CopywritingOperBean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(Response<CopywritingOperBean> response) {
                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    //记录当前话题被查看的次数
    private void recordTopicView(int topic_id) {
        // Throttled like the other taps, then operation 1 is sent for the topic; both the reply
        // and any failure are ignored.
        ActionThrottle.throttle(context, 60);
        ApiRequests.recordCopywritingTopicOper2(SpUtil.get("TAG_TOKEN", ""), topic_id, 1).
                observe((LifecycleOwner) context, new ApiObserver<CopywritingTopicOper>() {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(Response<CopywritingTopicOper> response) {
                    }
                });
    }

    /**
     * Undoes an earlier like or save for the same operation type. Like recordCopywritingAction, it
     * redraws only on success and ignores failures, and the caller has already changed the local
     * state.
     */
    private void cancelCopywritingAction(int position, int copywritingId, int authorId, int operType, CopywritingMultiItemListQuickAdapter adapter) {
        ApiRequests.removeCopywritingOper2(SpUtil.get("TAG_TOKEN", ""), copywritingId, authorId, operType).
                observe((LifecycleOwner) context, new ApiObserver<CopywritingOperBean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                    }

                    @Override
                    public void onSuccess(Response<CopywritingOperBean> response) {
                        if (adapter != null) {
                            adapter.notifyItemChanged(position);
                        }
                    }
                });
    }

    /**
     * Builds a ShareDialog for the text and image URLs. Sharing the app fetches share link data,
     * and choosing a channel records a share operation for the post.
     */
    private void showShareDialog(String content, List<String> imgUrls, int position, int copyId, int authorId) {
        ShareDialog dialog = new ShareDialog(context, content, imgUrls, new ShareDialog.OnShareChannelListener() {
            // Fetches the app's share link, title, intro and image, then passes them to
            // WeChatShareUtil with the chosen type; a reply with no data does nothing.
            public void onShareApp(int type) {
                ApiRequests.shareApp().observe((LifecycleOwner) context, new ApiObserver<shareBean>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showLongCenterToast(context, msg);
                    }

                    @Override
                    public void onSuccess(Response<shareBean> response) {
                        if (response.getData() == null) return;
                        // The share call runs on a new thread instead of the main thread on which
                        // LiveData delivers this reply.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                WeChatShareUtil.shareWebpage(context, response.getData().getApp_share_link(), response.getData().getApp_share_title(), response.getData().getApp_share_intro(), response.getData().getApp_share_image(), type);
                            }
                        }.start();
                    }
                });
            }

            // Maps the channel type to the operation type and comment sent to
            // recordCopywritingAction.
            @Override
            public void onChannel(int type) {
                String channelName = "";
                // Defaults: operation 5 with an empty name. Type 3 gives 5 with qq, type 4 gives 5
                // with sina weibo, type 5 gives operation 4 with an empty name, and any other type
                // keeps the defaults.
                int channelId = 5;
                switch (type) {
                    case 3:
                        channelName = "qq"; //分享QQ好友
                        break;
                    case 4:
                        channelName = "sina weibo"; //分享新浪微博
                        break;
                    case 5:
                        channelId = 4;
                        break;
                }
                // No adapter is passed, so recording a share does not redraw any row.
                recordCopywritingAction(position, copyId, authorId, channelId, channelName, null);
            }
        });

    }

    /**
     * Opens the image upload screen for a post after a confirm dialog, with the same extras and
     * request code 701 as the share path.
     */
    private void openImageEditor(CopywritingItem copywriting) {
        // A post id of 0 is not sent on.
        if (copywriting.getId() == 0) {
            return;
        }
        if (!AuthorityUtil.isLoggedIn()) {
            ToastUtils.showLongBottomToast(context, "");
            return;
        }
        // The cast requires the Context to be MainActivity.
        ConfirmAddImagesDialog.showConfirmImagesDialog((MainActivity) context, "", "", new ConfirmAddImagesDialog.OnImagesConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, AddCopywritingImagesActivity.class);
                intent.putExtra("copywriting_id", copywriting.getId());
                intent.putExtra("copywriting_content", copywriting.getName());
                fragment.startActivityForResult(intent, 701);
            }
        });
    }

    /**
     * Loads a post's images and opens ShareDialog with them, passing position, post id and author
     * id as 0, so a later channel record refers to post 0. With no images it only hides the
     * loading indicator.
     */
    private void loadShareImages(int copyId, String content) {
        ((BaseFragment) fragment).showLoading("");
        ArrayList<String> images = new ArrayList<>();
        // The loading indicator is hidden in both callbacks before anything else happens.
        ApiRequests.getCopywritingImages2(SpUtil.get("TAG_TOKEN", ""), copyId).observe((LifecycleOwner) context, new ApiObserver<List<String>>() {
            @Override
            public void onFailure(int code, String msg) {
                ((BaseFragment) fragment).hideLoading();
            }

            @Override
            public void onSuccess(Response<List<String>> response) {
                ((BaseFragment) fragment).hideLoading();
                if (response.getData() != null && !(response.getData().isEmpty())) {
                    images.addAll(response.getData());
                } else {
                    return;
                }
                showShareDialog(content, images, 0, 0, 0);
            }
        });
    }

    /**
     * Shows the shared loading dialog with the given message, then dismisses it after delayTime
     * milliseconds; 0 means 2500 ms. A second call while it is showing only changes the message,
     * and each call schedules its own dismissal.
     */
    private void showLoadingDialog(String tips, int delayTime) {
        if (delayTime == 0) {
            delayTime = 2500;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage(tips);
        // Avoids calling show again on a dialog that is already on screen.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // A Handler made with no Looper uses the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dismissLoadingDialog();
            }
        }, delayTime);
    }

    /**
     * Safe to call when the dialog was never created or is already hidden.
     */
    private void dismissLoadingDialog() {
        // Runs from a delayed callback, possibly after the window has gone; any exception from
        // dismiss is printed instead of being thrown.
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
