package app.ui.animal.gallery;

/**
 * The given block is never run, so a() gives false every time.
 */
public final class ConstantFalseCondition implements h.s.v.c.b {

    // The given block is not kept; the condition always answers false.
    public ConstantFalseCondition(l.l.a.a block) {
    }

    @Override
    public final boolean a() {
        Boolean result = Boolean.FALSE;
        l.l.b.g.b(result, "invoke(...)");
        return result.booleanValue();
    }
}
