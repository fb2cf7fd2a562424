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
public final class ThreeParamKeys {
    @NotNull
    private static final String paramOne = "param1";
    @NotNull
    private static final String paramTwo = "param2";
    @NotNull
    private static final String paramThree = "param3";
}
