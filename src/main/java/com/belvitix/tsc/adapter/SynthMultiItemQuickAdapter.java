/*
 * Binds a mixed RecyclerView list whose rows are picked by view type: nested lists of topic tips,
 * topics, copywriting entries and video clips (types 1, 2, 3, 5), a single goods card (4), an
 * express ad view that has already been loaded (90), and a VIP prompt (99). Each bind sets up the
 * nested adapter and its click handlers, which call the private helpers here to post follow, like,
 * save, copy and share operations through ApiRequests, observed on the context as a
 * LifecycleOwner. Copying is gated: the user's own entries, logged-out users and a rewarded-ad
 * grant copy at once. Otherwise the names of bought topics are fetched once and cached in keywords
 * and keywordCount. The reward path stores its target in the pending fields, which the listener
 * registered by initAuthCallback uses when the ad closes.
 */
package com.belvitix.tsc.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solvatec.net.ApiRequests;
import com.solvatec.net.Bean.AgreementBean;
import com.solvatec.net.Bean.CopywritingItem;
import com.solvatec.net.Bean.CopywritingOperBean;
import com.solvatec.net.Bean.CopywritingTopicItem;
import com.solvatec.net.Bean.CopywritingTopicOper;
import com.solvatec.net.Bean.GoodBeanItem;
import com.solvatec.net.Entity.CopywritingMultiItemEntity;
import com.solvatec.net.Entity.SynthMultiItemEntity;
import com.solvatec.net.net.ApiObserver;
import com.solvatec.net.net.Response;
import com.brameza.core.tools.ToastUtils;
import com.brameza.core.view.LoadingDialog;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.belvitix.tsc.R;
import com.belvitix.tsc.activity.BuyVipActivity;
import com.belvitix.tsc.activity.LinkmanActivity;
import com.belvitix.tsc.activity.copywriting.AddCopywritingImagesActivity;
import com.belvitix.tsc.activity.copywriting.CopywritingTopicActivity;
import com.belvitix.tsc.activity.watermark.VideoTextureDownActivity;
import com.belvitix.tsc.activity.watermark.downloadImageActivity;
import com.belvitix.tsc.base.BaseFragment;
import com.belvitix.tsc.tools.ActionThrottle;
import com.belvitix.tsc.tools.AuthorityUtil;
import com.belvitix.tsc.tools.AverageGapItemDecoration;
import com.belvitix.tsc.tools.DensityUtils;
import com.belvitix.tsc.tools.SpUtil;
import com.belvitix.tsc.tools.VipUtils;
import com.belvitix.tsc.view.ConfirmAddImagesDialog;
import com.belvitix.tsc.view.CopyCopywritingDialog;
import com.belvitix.tsc.view.DeleteItemDialog;
import com.belvitix.tsc.view.RecyclerViewDivider;
import com.belvitix.tsc.view.ReportDialog;
import com.belvitix.tsc.view.ShareDialog;

import com.bumptech.glide.load.model.LazyHeaders;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * addItemType, init_GDT, isAdReady, showRewardVideo and the RewardListener type are not declared
 * here, so they come from ADA_JL_MultiItemQuickAdapter. Every request below casts the context to
 * LifecycleOwner, so the context passed in must implement it.
 */
public class SynthMultiItemQuickAdapter extends ADA_JL_MultiItemQuickAdapter {

    /**
     * Used for layout managers, intents, toasts and Glide, and cast to LifecycleOwner for every
     * ApiRequests observation, so it must be a lifecycle-aware host such as an activity.
     */
    private Context context;
    /**
     * Cast to BaseFragment for showLoading and hideLoading, and used for startActivityForResult
     * with request code 701, so the image-upload result comes back to this fragment.
     */
    private Fragment fragment;
    /**
     * Set once in the constructor from the stored login status. When true, copy skips the
     * permission check and no reward listener is registered.
     */
    private Boolean notLoggedIn = false;
    /**
     * Nested adapter of the copy that waits on a rewarded ad. showPermissionDialog option 1 sets
     * it, and the reward listener uses it or clears it.
     */
    private CopywritingMultiItemListQuickAdapter pendingAdapter = null;
    /**
     * pendingPosition is the outer row position and pendingIndex the index inside that row's
     * nested list, with -1 meaning no target. While both match a tap, the copy check is skipped,
     * so a granted entry can be copied again until they are cleared.
     */
    private int pendingPosition = -1, pendingIndex = -1;
    /**
     * -1 means bought-topic names were never loaded, so the next gated copy fetches them. After a
     * non-empty reply it holds the list size, and after an empty reply it is 0. A failed or null
     * reply leaves -1, so the fetch runs again next time.
     */
    private int keywordCount = -1;
    /**
     * Names of topics the user has bought. A copy is allowed when the entry text contains any of
     * them. The list is only appended to, and only while keywordCount is -1.
     */
    private ArrayList<String> keywords = new ArrayList<>();
    /**
     * The entry to copy once the rewarded ad grants permission. It is passed to
     * invokeCopyCopywriting from onAdClosed.
     */
    private CopywritingItem pendingItem = null;
    /**
     * Set true by onReward2 and read in onAdClosed. The grant only counts if the reward event
     * arrives before the close event.
     */
    private Boolean pendingCopy = false;
    /**
     * Created lazily by showLoadingDialog and reused on later calls. dismissLoading closes it only
     * if it is currently showing.
     */
    public LoadingDialog loadingDialog = null;

    /**
     * Reads the login status before registering the type layouts. Only logged-in users get a
     * reward listener, because copying is never gated for logged-out users.
     */
    public SynthMultiItemQuickAdapter(Context context, Fragment fragment, @Nullable List<SynthMultiItemEntity> data) {
        super(context, data);
        this.context = context;
        this.fragment = fragment;
        // The stored status string, with a fallback when nothing is saved, is judged by VipUtils
        // rather than compared here.
        String status = SpUtil.get("LoginSatus", "UserNotLogin");
        if (VipUtils.isUserNotLogin(status)) {
            notLoggedIn = true;
        } else {
            initAuthCallback();
        }
        // These numbers must match the item types the SynthMultiItemEntity rows report and the
        // cases in convert. An unregistered type has no layout to inflate.
        addItemType(1, R.layout.item_synth_block_topic_tips);
        addItemType(2, R.layout.item_synth_block_topics);
        addItemType(3, R.layout.item_synth_block_copywritings);
        addItemType(4, R.layout.item_synth_block_goods);
        addItemType(5, R.layout.item_synth_block_video_clips);
        addItemType(90, R.layout.item_ad_express);
        addItemType(99, R.layout.item_copywriting_more);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SynthMultiItemEntity item) {
        final Object itemObject = item.getItem();
        holder.getAdapterPosition();
        holder.getAdapterPosition();
        // A null payload returns before any view is touched, so a recycled holder keeps whatever
        // it last showed.
        if (itemObject == null) return;
        switch (holder.getItemViewType()) {
            case 1:
                // Types 1, 2 and 5 build a fresh layout manager and adapter on each bind. Any
                // state held by the previous nested adapter, such as removed entries, is replaced
                // by this payload.
                ArrayList<CopywritingTopicItem> topic_tips = (ArrayList<CopywritingTopicItem>) itemObject;
                RecyclerView rvTopicTips = holder.getView(R.id.viewRvTopicTips);
                rvTopicTips.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

                final TopicTipsQuickAdapter topicTipsAdapter = new TopicTipsQuickAdapter(context, topic_tips);
                rvTopicTips.setAdapter(topicTipsAdapter);

                // A tapped tip opens the topic screen. The extras passed are the same as in the
                // topics block below.
                topicTipsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        CopywritingTopicItem topicItem = (CopywritingTopicItem) baseQuickAdapter.getData().get(position);
                        String topicTitle = topicItem.getName();
                        int topicID = topicItem.getId();
                        String topicCover = topicItem.getUri();
                        int topicViewed = topicItem.getView_times();

                        Intent intent = new Intent(context, CopywritingTopicActivity.class);
                        intent.putExtra("topic_id", topicID);
                        intent.putExtra("topic_name", topicTitle);
                        // A null cover is replaced by an empty string, so the receiving screen
                        // always gets a String extra under that key.
                        if (topicCover != null) {
                            intent.putExtra("", topicCover);
                        } else {
                            intent.putExtra("", "");
                        }
                        intent.putExtra("view_times", topicViewed);
                        intent.putExtra("new_created", false);
                        context.startActivity(intent);
                    }
                });
                break;
            case 2:
                ArrayList<CopywritingTopicItem> topics = (ArrayList<CopywritingTopicItem>) itemObject;
                RecyclerView rvTopics = holder.getView(R.id.viewRvTopics);
                rvTopics.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                // Decorations stay on a RecyclerView across binds, so the count check stops gaps
                // from stacking up each time a recycled row is bound again.
                if (rvTopics.getItemDecorationCount() == 0)
                    rvTopics.addItemDecoration(new AverageGapItemDecoration(10, 10, 15));
                ((SimpleItemAnimator) rvTopics.getItemAnimator()).setSupportsChangeAnimations(false);

                // Created fresh per bind. The click listeners below are attached to this adapter
                // and reference it directly.
                final BlockTopicsQuickAdapter topicsAdapter = new BlockTopicsQuickAdapter(context, topics);
                rvTopics.setAdapter(topicsAdapter);

                topicsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        CopywritingTopicItem topicItem = (CopywritingTopicItem) baseQuickAdapter.getData().get(position);
                        String topicTitle = topicItem.getName();
                        int topicID = topicItem.getId();
                        String topicCover = topicItem.getUri();
                        int topicViewed = topicItem.getView_times();

                        Intent intent = new Intent(context, CopywritingTopicActivity.class);
                        intent.putExtra("topic_id", topicID);
                        intent.putExtra("topic_name", topicTitle);
                        if (topicCover != null) {
                            intent.putExtra("", topicCover);
                        } else {
                            intent.putExtra("", "");
                        }
                        intent.putExtra("view_times", topicViewed);
                        intent.putExtra("new_created", false);
                        context.startActivity(intent);
                    }
                });
                // Only these child views raise onItemChildClick. Any other tap inside a topic card
                // goes to the item click listener above.
                topicsAdapter.addChildClickViewIds(
                        R.id.authConcern, R.id.authAvatar,
                        R.id.authNickname, R.id.authIntro, R.id.viewDel
                );
                topicsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                        // The topic is read by the position the library reports at click time, and
                        // a null entry is ignored.
                        CopywritingTopicItem topicItem = (CopywritingTopicItem) baseQuickAdapter.getData().get(position);
                        if (topicItem == null) return;
                        switch (view.getId()) {
                            case R.id.authConcern:
                                TextView authConcern = (TextView) view.findViewById(R.id.authConcern);

                                // An oper_type of 1 marks the topic as followed. The local flag
                                // flips as soon as the request is sent, before any reply, and
                                // notifyItemChanged redraws the card at once.
                                if (topicItem.getOper_type() == 1) {
                                    unfollowTopic(topicItem.getId());
                                    topicItem.setOper_type(0);
                                } else {
                                    followTopic(topicItem.getId());
                                    topicItem.setOper_type(1);
                                }
                                topicsAdapter.notifyItemChanged(position);
                                break;
                            case R.id.authAvatar:
                            case R.id.authNickname:
                            case R.id.authIntro:
                                int topicAdminID = topicItem.getAdmin_id();
                                // An admin_visitme of 0 only shows a toast. A non-zero admin id
                                // first asks the server whether the user follows that admin, then
                                // opens LinkmanActivity. An id of 0 shows a status toast.
                                if (topicItem.getAdmin_visitme() == 0) {
                                    ToastUtils.showLongCenterToast(context, "用户闭关中，敬请期待！");
                                } else if (topicAdminID != 0) {
                                    ApiRequests.isFellow2(SpUtil.get("TAG_TOKEN", ""), topicItem.getAdmin_id())
                                            .observe((LifecycleOwner) context, new ApiObserver<Boolean>() {
                                                @Override
                                                public void onFailure(int code, String msg) {

                                                }

                                                @Override
                                                public void onSuccess(Response<Boolean> data) {
                                                    // A null result opens nothing, and onFailure is
                                                    // empty, so a failed check gives no feedback.
                                                    if (data.getData() == null) return;
                                                    Intent intent = new Intent(view.getContext(), LinkmanActivity.class);
                                                    intent.putExtra("user_id", topicAdminID);
                                                    intent.putExtra("isFellow", data.getData());
                                                    context.startActivity(intent);
                                                }
                                            });
                                } else {
                                    ToastUtils.showLongCenterToast(context, "用户状态异常！");
                                }
                                break;
                            case R.id.viewDel:
                                // Report kind 3 is used for topics, 2 for copywriting and 1 for
                                // video clips. When the dialog finishes, the entry at the captured
                                // position is removed and the nested list is fully refreshed.
                                new ReportDialog(context, 3, topicItem.getId(), new ReportDialog.ReportCallback() {
                                    @Override
                                    public void onFinished(int _id) {
                                        baseQuickAdapter.getData().remove(position);
                                        topicsAdapter.notifyDataSetChanged();
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case 3:
                // Unlike the other blocks, this one reuses the existing layout manager, divider
                // and adapter when the holder is recycled, and only swaps the data with setList.
                ArrayList<CopywritingMultiItemEntity> copywritings = (ArrayList<CopywritingMultiItemEntity>) itemObject;
                RecyclerView rvCopywritings = holder.getView(R.id.viewRvCopywritings);
                // The divider is added only alongside the first layout manager. If it were added
                // on every bind, recycled rows would draw several dividers.
                if (rvCopywritings.getLayoutManager() == null) {
                    rvCopywritings.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                    rvCopywritings.addItemDecoration(new RecyclerViewDivider(
                            context,
                            0,
                            DensityUtils.toPx(context, 15), DensityUtils.toPx(context, 15),
                            DensityUtils.toPx(context, 0.5f),
                            context.getResources().getColor(R.color.colorLine)));
                }
                ((SimpleItemAnimator) rvCopywritings.getItemAnimator()).setSupportsChangeAnimations(false);
                // Only this case sets an adapter on viewRvCopywritings, so any adapter already
                // there is a CopywritingMultiItemListQuickAdapter from an earlier bind.
                CopywritingMultiItemListQuickAdapter copywritingsAdapter = (CopywritingMultiItemListQuickAdapter) rvCopywritings.getAdapter();
                if (copywritingsAdapter == null) {
                    copywritingsAdapter = new CopywritingMultiItemListQuickAdapter(context, copywritings);
                    rvCopywritings.setAdapter(copywritingsAdapter);
                } else {
                    copywritingsAdapter.setList(copywritings);
                }
                // Registers the child views that raise onItemChildClick: avatar, follow, like,
                // save, copy, share and close.
                copywritingsAdapter.addChildClickViewIds(
                        R.id.iv_authImg,
                        R.id.tv_followMe,
                        R.id.ll_like,
                        R.id.ll_save,
                        R.id.ll_copy,
                        R.id.ll_share,
                        R.id.iv_x
                );
                copywritingsAdapter.notifyDataSetChanged();

                // A final alias, so the anonymous listeners below can refer to the adapter that
                // was either reused or just created.
                final CopywritingMultiItemListQuickAdapter myAdapter = copywritingsAdapter;
                // The listener is replaced on every bind. It captures this holder and this
                // adapter, so it always refers to the current row.
                copywritingsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        new StringBuilder().append(adapter.getData().get(position)).append("");
                        // Ad entries (type 90) and entries with no payload are ignored, because
                        // every case below needs a CopywritingItem.
                        CopywritingMultiItemEntity lastEntity = (CopywritingMultiItemEntity) adapter.getData().get(position);
                        Object lastItem = lastEntity.getItem();
                        if (lastItem == null || lastEntity.getItemType() == 90) return;
                        CopywritingItem item = (CopywritingItem) lastItem;

                        Boolean isMine;
                        int pos;
                        switch (view.getId()) {
                            case R.id.ll_copy:
                                // ActionThrottle is called before the copy decision, just as it is
                                // in the like and save branches.
                                ActionThrottle.throttle(context, 60);

                                // Compares the author id with the stored user id. When no user id
                                // is stored, the default of -1 matches only an author id of -1.
                                isMine = item.getAuthor_id() == SpUtil.get("USER_ID", -1);

                                // A one-element array, so the anonymous ApiObserver below can set
                                // the flag from inside the callback.
                                Boolean[] canCopy = {false};
                                // pos is the outer row position. Together with position, the index
                                // inside the nested list, it forms the pair that the
                                // pending-reward fields are checked against.
                                pos = holder.getAdapterPosition();
                                // Copies at once for the user's own entry, for a logged-out user,
                                // or for the exact row and index whose rewarded ad was already
                                // granted.
                                if (isMine || notLoggedIn || (pendingPosition == pos && pendingIndex == position)) {
                                    invokeCopyCopywriting(myAdapter, position, item);
                                } else {
                                    // The first gated copy loads the bought topic names. Later
                                    // taps use the cached list in the else branch, without a
                                    // request.
                                    if (keywordCount == -1) {
                                        ApiRequests.getMineBoughtTopicNames2(SpUtil.get("TAG_TOKEN", ""))
                                                .observe((LifecycleOwner) context, new ApiObserver<List<String>>() {
                                                    @Override
                                                    public void onFailure(int code, String msg) {
                                                        // On failure keywordCount stays -1, so the next tap
                                                        // fetches again, and this tap offers the VIP or ad
                                                        // options.
                                                        showPermissionDialog(myAdapter, pos, position, item);
                                                    }

                                                    @Override
                                                    public void onSuccess(Response<List<String>> data) {
                                                        if (data.getData() != null) {
                                                            // With a non-empty list, the names are cached and
                                                            // matched against the entry text. For example, names
                                                            // ["travel"] and entry text "Summer travel notes"
                                                            // give canCopy true and a direct copy. Entry text
                                                            // "City walk" shows the dialog.
                                                            if (data.getData() == null || !data.getData().isEmpty()) {
                                                                keywords.addAll(data.getData());
                                                                keywordCount = keywords.size();
                                                                for (int i = 0; i < keywords.size(); i++) {
                                                                    if (item.getName().contains(keywords.get(i))) {
                                                                        canCopy[0] = true;
                                                                        break;
                                                                    }
                                                                }
                                                                if (!canCopy[0]) {
                                                                    showPermissionDialog(myAdapter, pos, position, item);
                                                                } else {
                                                                    invokeCopyCopywriting(myAdapter, position, item);
                                                                }
                                                                return;
                                                            }
                                                            // An empty list sets keywordCount to 0. Later taps
                                                            // then skip the network and the keyword scan and go
                                                            // straight to the dialog.
                                                            keywordCount = 0;
                                                        }
                                                        // Reached for an empty or null list. It takes the
                                                        // holder position at reply time, where the other
                                                        // branches use pos from the tap.
                                                        showPermissionDialog(myAdapter, holder.getAdapterPosition(), position, item);
                                                    }
                                                });
                                    } else {
                                        // Cached path. A count of 0 skips the scan, so canCopy
                                        // stays false and the permission dialog opens.
                                        if (keywordCount > 0) {
                                            for (int i = 0; i < keywords.size(); i++) {
                                                if (item.getName().contains(keywords.get(i))) {
                                                    canCopy[0] = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!canCopy[0]) {
                                            showPermissionDialog(myAdapter, pos, position, item);
                                        } else {
                                            invokeCopyCopywriting(myAdapter, position, item);
                                        }
                                    }
                                }
                                break;
                            case R.id.ll_like:
                                ActionThrottle.throttle(view.getContext(), 60);

                                // A non-zero myThumbed means already liked. Operation type 1 is
                                // removed or posted, and the local flag and count change at once.
                                // For example, 12 likes becomes 11 on unlike, and the row redraws
                                // when the request succeeds.
                                if (item.getMyThumbed() != 0) {
                                    cancelOperationRequest(position, item.getId(), item.getAuthor_id(), 1, myAdapter);
                                    item.setMyThumbed(0);
                                    item.setLike_times(item.getLike_times() - 1);
                                } else {
                                    sendOperation(position, item.getId(), item.getAuthor_id(), 1, "", myAdapter);
                                    item.setMyThumbed(1);
                                    item.setLike_times(item.getLike_times() + 1);
                                }
                                break;
                            case R.id.ll_save:
                                ActionThrottle.throttle(view.getContext(), 60);

                                // The same toggle as like, using myMySaved, save_times and
                                // operation type 2.
                                if (item.getMySaved() != 0) {
                                    cancelOperationRequest(position, item.getId(), item.getAuthor_id(), 2, myAdapter);
                                    item.setMySaved(0);
                                    item.setSave_times(item.getSave_times() - 1);
                                } else {
                                    sendOperation(position, item.getId(), item.getAuthor_id(), 2, "", myAdapter);
                                    item.setMySaved(1);
                                    item.setSave_times(item.getSave_times() + 1);
                                }
                                break;
                            case R.id.ll_share:
                                ((BaseFragment) fragment).showLoading("");
                                // Filled from the server reply and passed to the share dialog. The
                                // list is created per tap, so each share uses only its own images.
                                final List<String> images = new ArrayList<>();
                                // The fragment's loading indicator is shown before this request
                                // and hidden on both failure and success.
                                ApiRequests.getCopywritingImages2(SpUtil.get("TAG_TOKEN", ""), item.getId())
                                        .observe((LifecycleOwner) context, new ApiObserver<List<String>>() {
                                            @Override
                                            public void onFailure(int code, String msg) {
                                                ((BaseFragment) fragment).hideLoading();
                                            }

                                            @Override
                                            public void onSuccess(Response<List<String>> data) {
                                                ((BaseFragment) fragment).hideLoading();
                                                // With no images, a logged-in user is asked to
                                                // upload one, and a user who is not logged in only
                                                // sees a toast. The return keeps the share dialog
                                                // closed either way.
                                                if (data.getData() == null || data.getData().isEmpty()) {
                                                    if (AuthorityUtil.isLoggedIn()) {
                                                        DeleteItemDialog.showDeleteDialog(fragment.requireActivity(), "", "合成分享卡片需要配图，请上传！\n\n（备注：你上传的图片将附加为该文案的配图，其他用户分享时亦可使用该图片，你或将被标注为该文案的作者，有机会获得平台收益）", new DeleteItemDialog.OnDeleteConfirmListener() {
                                                            @Override
                                                            public void onConfirm() {
                                                                // With basic authority, the upload screen opens
                                                                // directly. It gets the entry id and text plus the
                                                                // outer and inner positions, so the result for
                                                                // request 701 can find the row again.
                                                                if (AuthorityUtil.hasBasicAuthority()) {
                                                                    Intent intent = new Intent(context, AddCopywritingImagesActivity.class);
                                                                    intent.putExtra("copywriting_id", item.getId());
                                                                    intent.putExtra("copywriting_content", item.getName());
                                                                    intent.putExtra("copywriting_posx", holder.getAdapterPosition());
                                                                    intent.putExtra("copywriting_posy", position);
                                                                    fragment.startActivityForResult(intent, 701);
                                                                } else {
                                                                    // Without basic authority, agreement kind 2 is
                                                                    // fetched. If it is already signed, bit 2 of
                                                                    // AUTHORITY_GRANTED is set and the upload screen
                                                                    // opens. For example, a stored flag of 1 becomes 1 |
                                                                    // 2 = 3, and a flag of 3 stays 3.
                                                                    ApiRequests.getAgreement2(SpUtil.get("TAG_TOKEN", ""), 2).observe((LifecycleOwner) context, new ApiObserver<AgreementBean>() {
                                                                        @Override
                                                                        public void onFailure(int code, String msg) {
                                                                            ToastUtils.showLongCenterToast(context, msg);
                                                                        }

                                                                        @Override
                                                                        public void onSuccess(Response<AgreementBean> data) {
                                                                            if (data != null && data.getData() != null) {
                                                                                if (data.getData().isSigned() != 0) {
                                                                                    int auth_flag = SpUtil.get("AUTHORITY_GRANTED", 0);
                                                                                    SpUtil.put("AUTHORITY_GRANTED", auth_flag | 2);
                                                                                    Intent intent = new Intent(context, AddCopywritingImagesActivity.class);
                                                                                    intent.putExtra("copywriting_id", item.getId());
                                                                                    intent.putExtra("copywriting_content", item.getName());
                                                                                    intent.putExtra("copywriting_posx", holder.getAdapterPosition());
                                                                                    intent.putExtra("copywriting_posy", position);
                                                                                    fragment.startActivityForResult(intent, 701);
                                                                                } else {
                                                                                    // Unsigned: the agreement title and content are
                                                                                    // shown. Confirming signs that agreement id, and a
                                                                                    // successful signature sets the same bit and opens
                                                                                    // the upload screen.
                                                                                    ConfirmAddImagesDialog.showConfirmImagesDialog(fragment.requireActivity(), data.getData().getTitle(), data.getData().getContent(), new ConfirmAddImagesDialog.OnImagesConfirmListener() {
                                                                                        @Override
                                                                                        public void onConfirm() {
                                                                                            ApiRequests.signAgreement2(SpUtil.get("TAG_TOKEN", ""), 2, data.getData().getId()).observe((LifecycleOwner) context, new ApiObserver<AgreementBean>() {
                                                                                                @Override
                                                                                                public void onFailure(int code, String msg) {
                                                                                                    ToastUtils.showLongCenterToast(context, msg);
                                                                                                }

                                                                                                @Override
                                                                                                public void onSuccess(Response<AgreementBean> data) {
                                                                                                    // A reply with no body or an id of 0 counts as a
                                                                                                    // failed signature and only shows a toast.
                                                                                                    if (data != null && data.getData() != null && data.getData().getId() != 0) {
                                                                                                        int auth_flag = SpUtil.get("AUTHORITY_GRANTED", 0);
                                                                                                        SpUtil.put("AUTHORITY_GRANTED", auth_flag | 2);
                                                                                                        Intent intent = new Intent(context, AddCopywritingImagesActivity.class);
                                                                                                        intent.putExtra("copywriting_id", item.getId());
                                                                                                        intent.putExtra("copywriting_content", item.getName());
                                                                                                        intent.putExtra("copywriting_posx", holder.getAdapterPosition());
                                                                                                        intent.putExtra("copywriting_posy", position);
                                                                                                        fragment.startActivityForResult(intent, 701);
                                                                                                    } else {
                                                                                                        ToastUtils.showLongCenterToast(context, "");
                                                                                                    }
                                                                                                }
                                                                                            });
                                                                                        }
                                                                                    });
                                                                                }
                                                                            } else {
                                                                                // Reached when the agreement reply has no body.
                                                                                ToastUtils.showLongCenterToast(context, "暂无可用协议！");
                                                                            }
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        });
                                                    } else {
                                                        ToastUtils.showLongBottomToast(context, "");
                                                    }
                                                    return;
                                                }
                                                // The share text is the entry name and subname
                                                // joined with no separator, for example "Line one" +
                                                // " - more" gives "Line one - more".
                                                images.addAll(data.getData());
                                                showShareOptions(item.getName() + item.getSubname(), images, position, item.getId(), item.getAuthor_id());
                                            }
                                        });
                                break;
                            case R.id.tv_followMe:
                                // followLinkman2 takes 1 to follow and -1 to unfollow. Unlike like
                                // and save, the local flag changes only after a successful reply,
                                // and failures change nothing.
                                if (!item.isFellow()) {
                                    ApiRequests.followLinkman2(SpUtil.get("TAG_TOKEN", ""), item.getAuthor_id(), 1).observe((LifecycleOwner) context, new ApiObserver<Boolean>() {
                                        @Override
                                        public void onFailure(int code, String msg) {

                                        }

                                        @Override
                                        public void onSuccess(Response<Boolean> data) {
                                            item.setFellow(true);
                                            myAdapter.notifyItemChanged(position);
                                        }
                                    });
                                } else {
                                    ApiRequests.followLinkman2(SpUtil.get("TAG_TOKEN", ""), item.getAuthor_id(), -1).observe((LifecycleOwner) context, new ApiObserver<Boolean>() {
                                        @Override
                                        public void onFailure(int code, String msg) {

                                        }

                                        @Override
                                        public void onSuccess(Response<Boolean> data) {

                                            item.setFellow(false);
                                            myAdapter.notifyItemChanged(position);
                                        }
                                    });
                                }
                                break;
                            case R.id.iv_x:
                                // Report kind 2. The entry at the tapped index is removed from the
                                // nested list, which is then fully refreshed.
                                new ReportDialog(context, 2, item.getId(), new ReportDialog.ReportCallback() {
                                    @Override
                                    public void onFinished(int _id) {
                                        adapter.getData().remove(position);
                                        myAdapter.notifyDataSetChanged();
                                    }
                                });
                                break;
                            case R.id.iv_authImg:
                                int userID = item.getAuthor_id();
                                // The same visit rules as the topic admin above, but the follow
                                // state comes from the local isFellow flag, without a server
                                // request.
                                if (item.getAuthor_visitme() == 0) {
                                    ToastUtils.showLongCenterToast(view.getContext(), "用户闭关中，敬请期待！");
                                } else if (userID != 0) {
                                    Intent intent = new Intent(view.getContext(), LinkmanActivity.class);
                                    intent.putExtra("user_id", userID);
                                    intent.putExtra("isFellow", item.isFellow());
                                    context.startActivity(intent);
                                } else {
                                    ToastUtils.showLongCenterToast(view.getContext(), "用户状态异常！");
                                }
                                break;
                        }
                    }
                });
                break;
            case 4:
                // The payload is a single GoodBeanItem. The name is set directly, and the image is
                // loaded with a User-Agent header, a center crop and 10 px rounded corners.
                GoodBeanItem goodBeanItem = (GoodBeanItem) itemObject;
                TextView goodName = holder.getView(R.id.goodsName);
                goodName.setText(goodBeanItem.getName());
                ImageView goodImage = holder.getView(R.id.goodsImage);

                // Wraps the image URL, so the request sends the header built by LazyHeaders.
                GlideUrl imgUrl = new GlideUrl(goodBeanItem.getImage(), new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
                Glide.with(context)
                        .load(imgUrl)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(goodImage);
                break;
            case 5:
                // The horizontal clip list follows the same pattern as the topics block, with one
                // decoration and a new adapter on each bind.
                ArrayList<GoodBeanItem> remixItems = (ArrayList<GoodBeanItem>) itemObject;
                RecyclerView rvVideoClips = holder.getView(R.id.viewRvVideoClips);
                rvVideoClips.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                if (rvVideoClips.getItemDecorationCount() == 0)
                    rvVideoClips.addItemDecoration(new AverageGapItemDecoration(10, 10, 15));
                ((SimpleItemAnimator) rvVideoClips.getItemAnimator()).setSupportsChangeAnimations(false);

                final BlockVideoClipsQuickAdapter videoClipsAdapter = new BlockVideoClipsQuickAdapter(context, remixItems);
                rvVideoClips.setAdapter(videoClipsAdapter);

                videoClipsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        GoodBeanItem item = (GoodBeanItem) adapter.getData().get(position);

                        Intent intent;
                        // card_type 3 opens the video screen with title, id and cover, and 2 opens
                        // the image download screen with title and id. Any other card type does
                        // nothing.
                        if (item.getCard_type() == 3) {
                            intent = new Intent(context, VideoTextureDownActivity.class);
                            intent.putExtra("title", item.getName());
                            intent.putExtra("", item.getId());
                            intent.putExtra("cover", item.getImage());
                        } else if (item.getCard_type() == 2) {
                            intent = new Intent(context, downloadImageActivity.class);
                            intent.putExtra("title", item.getName());
                            intent.putExtra("", item.getId());
                        } else {
                            return;
                        }
                        context.startActivity(intent);
                    }
                });
                videoClipsAdapter.addChildClickViewIds(
                        R.id.viewDel
                );
                videoClipsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int remixPos) {
                        // Only viewDel is registered. Report kind 1 removes the clip at the tapped
                        // index and refreshes the clip list.
                        GoodBeanItem item = (GoodBeanItem) adapter.getData().get(remixPos);

                        switch (view.getId()) {
                            case R.id.viewDel:
                                new ReportDialog(context, 1, item.getId(), new ReportDialog.ReportCallback() {
                                    @Override
                                    public void onFinished(int _id) {
                                        adapter.getData().remove(remixPos);
                                        videoClipsAdapter.notifyDataSetChanged();
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case 90:
                // The container may still hold an ad view from the holder's previous bind, so it
                // is emptied before the current one is added.
                ViewGroup container = holder.getView(R.id.express_ad_container);
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                }
                // 只是单纯的添加已获取到的广告容器视图
                NativeExpressADView adView = (NativeExpressADView) item.getItem();
                // A View can have only one parent, and addView throws IllegalStateException if the
                // ad view is still attached to another container.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.addView(adView);
                // 广告视图添加到页面后再渲染
                adView.render();
                break;
            case 99:
                // The payload is a list of copywriting entries. Only the first entry's item_num is
                // read, as the total shown in the VIP prompt.
                ArrayList<CopywritingMultiItemEntity> copywritingItems = (ArrayList<CopywritingMultiItemEntity>) itemObject;
                if (copywritingItems.get(0) != null && copywritingItems.get(0).getItem() != null) {
                    CopywritingItem theItem = (CopywritingItem) copywritingItems.get(0).getItem();
                    int keyItemSize = theItem.getItem_num();
                    bindMoreTip(holder, keyItemSize);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the prompt text from the count, applies the gradient and sends taps to the VIP purchase
     * screen. For example, keyItemSize 120 gives text that starts with "120条".
     */
    private void bindMoreTip(@NonNull BaseViewHolder holder, int keyItemSize) {
        TextView moreTip = holder.findView(R.id.tv_more);

        moreTip.setText(keyItemSize + "条，下方仅展示第1页\n点击开通VIP查看全部");

        applyGradientText(moreTip);

        moreTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyVipActivity.start(context);
            }
        });
    }

    /**
     * The gradient runs from (0, 0) to text size × character count wide and one line high, and
     * MIRROR tiling reflects it beyond that box. For example, a text size of 40 px and 30
     * characters spans 1200 px.
     */
    private void applyGradientText(TextView moreTip) {
        int[] colors = new int[2];
        float[] position = new float[2];
        // Both colors are parsed from strings. Color.parseColor throws IllegalArgumentException
        // for a string it cannot read.
        colors[0] = Color.parseColor("");
        colors[1] = Color.parseColor("");
        position[0] = 0;
        position[1] = 1.0f;
        LinearGradient mLinearGradient = new LinearGradient(0, 0, moreTip.getPaint().getTextSize() * moreTip.getText().length(), moreTip.getLineHeight(), colors, position, Shader.TileMode.MIRROR);
        // The shader is set on the view's shared Paint, so it stays on this TextView until
        // replaced, including after the text changes.
        moreTip.getPaint().setShader(mLinearGradient);
        // Redraws the view so the new shader is used at once.
        moreTip.invalidate();
    }

    /**
     * A loadingTime of 0 means 2500 ms. Each call posts its own delayed dismiss, so after repeated
     * calls the earliest timer closes the dialog.
     */
    private void showLoadingDialog(String msg, int loadingTime) {
        if (loadingTime == 0) {
            loadingTime = 2500;
        }
        // Created once and reused, so only the message changes on later calls, and show is skipped
        // when the dialog is already visible.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setMessage(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        // 使用 Handler 延迟关闭 loadingDialog
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, loadingTime);
    }

    /**
     * When avatar_id is non-zero, the thumbnail is preferred, then the uri, skipping null, empty
     * and literal "null" values, with the plain avatar as the fallback. For example, thumbnail
     * "null" and uri "u.jpg" load "u.jpg".
     */
    private void bindAvatar(@NonNull BaseViewHolder holder, @NonNull CopywritingItem item) {
        ImageView ivCover = holder.getView(R.id.iv_authImg);
        String coverUrl = item.getAvatar();
        if (item.getAvatar_id() != 0) {
            String thumbCover = item.getThumbnail();
            String coverUri = item.getUri();
            if (thumbCover != null && !thumbCover.equals("") && !thumbCover.equals("null")) {
                coverUrl = thumbCover;
            } else if (coverUri != null && !coverUri.equals("") && !coverUri.equals("null")) {
                coverUrl = coverUri;
            }
        }
        // An empty or null URL passes null to Glide instead of building a GlideUrl, so the
        // my_person placeholder stays visible.
        GlideUrl imgUrl = (coverUrl == null || coverUrl.isEmpty()) ? null : new GlideUrl(coverUrl, new LazyHeaders.Builder().addHeader("User-Agent", "android").build());
        Glide.with(context)
                .load(imgUrl)
                .apply(new RequestOptions().transform(new CenterCrop(),
                        new RoundedCorners(DensityUtils.toPx(context, 20))))
                .placeholder(R.mipmap.my_person)
                .into(ivCover);
    }

    /**
     * Registers the rewarded-ad listener. The expected order is onReward2, then onAdClosed. A
     * close without a reward clears the pending target, and each close registers a fresh listener.
     */
    private void initAuthCallback() {
        init_GDT(new RewardListener() {
            @Override
            public void onAdClosed() {
                //pendingCopy激励，执行复制
                if (pendingCopy) {
                    // The pending fields are not cleared after a granted copy, so the same row and
                    // index keep passing the check in the copy branch until an ad closes without a
                    // reward or fails.
                    invokeCopyCopywriting(pendingAdapter, pendingIndex, pendingItem);
                    pendingCopy = false;
                } else {
                    // Closed without a reward: all pending fields return to their empty values.
                    pendingAdapter = null;
                    pendingPosition = -1;
                    pendingIndex = -1;
                    pendingItem = null;
                }
                //重新注册广告回调
                initAuthCallback();
            }

            @Override
            public void onAdError(int code, @Nullable String msg) {
                // On an ad error, no copy happens and any grant is dropped. Unlike onAdClosed, no
                // new listener is registered here.
                pendingCopy = false;

                pendingAdapter = null;
                pendingPosition = -1;
                pendingIndex = -1;
                pendingItem = null;
            }

            @Override
            public void onReward2() {
                pendingCopy = true;
            }
        });
    }

    /**
     * Option 0 opens the VIP purchase screen. Option 1 records which row and index to copy, then
     * plays the rewarded video. isAdReady is passed so the dialog knows whether an ad can be
     * shown.
     */
    private void showPermissionDialog(CopywritingMultiItemListQuickAdapter finalCopywritingsAdapter, int pos, int position, CopywritingItem item) {
        CopyCopywritingDialog msgDialog = new CopyCopywritingDialog(context, false, 0, isAdReady(), new CopyCopywritingDialog.OptionSelectListener() {
            @Override
            public void onOptionSelected(int option) {
                if (option == 0) {
                    BuyVipActivity.start(context);
                } else if (option == 1) {
                    pendingAdapter = finalCopywritingsAdapter;
                    pendingPosition = pos;
                    pendingIndex = position;
                    pendingItem = item;

                    showRewardVideo();
                }
            }
        });
    }

    private void invokeCopyCopywriting(CopywritingMultiItemListQuickAdapter finalCopywritingsAdapter, int position, CopywritingItem item) {
        // Only the first copy by this user posts operation type 3 and raises the copy count. Later
        // copies just write to the clipboard. For example, copy_times 7 becomes 8 once.
        if (item.getMyCopied() == 0) {
            sendOperation(position, item.getId(), item.getAuthor_id(), 3, "", finalCopywritingsAdapter);
            item.setMyCopied(item.getMyCopied() + 1);
            item.setCopy_times(item.getCopy_times() + 1);
        }

        // The entry name is placed on the system clipboard as plain text under an empty label,
        // replacing its current contents.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("", item.getName());
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showLongCenterToast(context, "复制文案成功");
    }

    /**
     * Posts topic operation 1 to follow. Both reply callbacks are empty, so the caller's local
     * oper_type change stands whatever the server returns.
     */
    private void followTopic(int topic_id) {
        ActionThrottle.throttle(context, 60);
        ApiRequests.recordCopywritingTopicOper2(SpUtil.get("TAG_TOKEN", ""), topic_id, 1)
                .observe((LifecycleOwner) context, new ApiObserver<CopywritingTopicOper>() {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(Response<CopywritingTopicOper> data) {

                    }
                });
    }

    /**
     * Removes a like (1) or save (2) record. On success the given row is redrawn if an adapter was
     * passed.
     */
    private void cancelOperationRequest(int position, int copywriting_id, int author_id, int oper_type, CopywritingMultiItemListQuickAdapter finalCopywritingsAdapter) {
        ApiRequests.removeCopywritingOper2(SpUtil.get("TAG_TOKEN", ""), copywriting_id, author_id, oper_type)
                .observe((LifecycleOwner) context, new ApiObserver<CopywritingOperBean>() {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(Response<CopywritingOperBean> data) {
                        if (finalCopywritingsAdapter != null)
                            finalCopywritingsAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * Maps the chosen channel to an operation. Channel 5 posts type 4 with no extra text, and
     * channels 3 and 4 post type 5 with a channel label. Channels 1, 2 and any other value post
     * type 5 with an empty label.
     */
    private void showShareOptions(String shareContent, List<String> shareImages, int position, int copywriting_id, int author_id) {
        ShareDialog.OnShareChannelListener listener = new ShareDialog.OnShareChannelListener() {
            @Override
            public void onChannel(int channel) {
                String extraMsg = "";
                int operType = 5;
                switch (channel) {
                    case 1:

                        break;
                    case 2:
                        break;
                    case 3:     //分享到QQ
                        extraMsg = "qq";
                        break;
                    case 4:     //分享到微博
                        extraMsg = "sina weibo";
                        break;
                    case 5:

                        operType = 4;
                        break;
                }

                // No adapter is passed, so a share never redraws a row. Only the server record is
                // written.
                sendOperation(position, copywriting_id, author_id, operType, extraMsg, null);
            }
        };

        // The dialog gets the share text, the images and the listener that records the chosen
        // channel.
        ShareDialog dialog = new ShareDialog(context, shareContent, shareImages, listener);
    }

    /**
     * Posts operation type 1 (like), 2 (save), 3 (copy), 4 or 5 (share) with an optional extra
     * string. On success the row at position is redrawn when an adapter is given.
     */
    private void sendOperation(int position, int copywriting_id, int author_id, int oper_type, String extra, CopywritingMultiItemListQuickAdapter finalCopywritingsAdapter) {
        ApiRequests.payCopywritingOper2(SpUtil.get("TAG_TOKEN", ""), copywriting_id, author_id, oper_type, extra)
                .observe((LifecycleOwner) context, new ApiObserver<CopywritingOperBean>() {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(Response<CopywritingOperBean> data) {
                        if (finalCopywritingsAdapter != null)
                            finalCopywritingsAdapter.notifyItemChanged(position);
                    }
                });
    }

    /**
     * Posts topic operation 2 to unfollow, with the same empty reply handling as followTopic.
     */
    private void unfollowTopic(int topic_id) {
        ActionThrottle.throttle(context, 60);
        ApiRequests.recordCopywritingTopicOper2(SpUtil.get("TAG_TOKEN", ""), topic_id, 2)
                .observe((LifecycleOwner) context, new ApiObserver<CopywritingTopicOper>() {
                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onSuccess(Response<CopywritingTopicOper> data) {

                    }
                });
    }

    /**
     * Fetches the images for an entry and opens the share dialog with position, id and author all
     * 0, so the recorded share operation carries zero ids. With no images, nothing opens.
     */
    private void loadShareImages(int copywriting_id, String copywriting_content) {
        ((BaseFragment) fragment).showLoading("");
        final List<String> images = new ArrayList<>();
        ApiRequests.getCopywritingImages2(SpUtil.get("TAG_TOKEN", ""), copywriting_id)
                .observe((LifecycleOwner) context, new ApiObserver<List<String>>() {
                    @Override
                    public void onFailure(int code, String msg) {
                        ((BaseFragment) fragment).hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<List<String>> data) {
                        ((BaseFragment) fragment).hideLoading();
                        if (data.getData() == null || data.getData().isEmpty()) return;
                        images.addAll(data.getData());
                        showShareOptions(copywriting_content, images, 0, 0, 0);
                    }
                });
    }

    /**
     * Any exception from dismissing is printed instead of thrown, so the delayed dismiss posted by
     * showLoadingDialog cannot crash when the window is already gone.
     */
    private void dismissLoading() {
        try {
            // 检查对话框是否正在显示，如果是则关闭它
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
