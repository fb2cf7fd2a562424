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
public final class ContentCategoryLabels {
    @NotNull
    private static final String paramOne = "param1";
    @NotNull
    public static final String comprehensive = "综合";
    @NotNull
    public static final String latest = "最新";
    @NotNull
    public static final String hotList = "热榜";
    @NotNull
    public static final String famousQuotes = "名言";
    @NotNull
    public static final String poetry = "诗歌";
    @NotNull
    public static final String couplets = "对联";
    @NotNull
    public static final String topics = "专题";
    @NotNull
    public static final String materials = "素材";
}
