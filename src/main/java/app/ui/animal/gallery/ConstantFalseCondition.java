package app.ui.animal.gallery;

/**
 * The given block is never run, so a() gives false every time.
 */
public final class ConstantFalseCondition implements androidx.navigation.ui.AppBarConfiguration.OnNavigateUpListener {

    // The given block is not kept; the condition always answers false.
    public ConstantFalseCondition(kotlin.jvm.functions.Function0 block) {
    }

    @Override
    public final boolean onNavigateUp() {
        Boolean result = Boolean.FALSE;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return result.booleanValue();
    }
}
