package app.content;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(
        mv = {1, 5, 1},
        k = 2,
        bv = {1, 0, 3},
        d1 = {"\u0000\u0002\n\u0000\u00a8\u0006\u0000"},
        d2 = {"app_release"}
)
public final class UserCenterLabels {
    @NotNull
    public static final String myTopics = "我的专题";
    @NotNull
    public static final String myCopy = "我的文案";
    @NotNull
    public static final String topicSubscription = "专题订阅";
    @NotNull
    public static final String materialOrder = "素材订单";
    @NotNull
    public static final String removeWatermark = "去水印";
    @NotNull
    public static final String modifyMd5 = "修改MD5";
}
