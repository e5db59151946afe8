// Stand-in for Minecraft's ActionResult (class_1269).
package net.minecraft;

public enum class_1269 {
    field_5812,            // SUCCESS
    SUCCESS_NO_ITEM_USED,
    field_21466,           // CONSUME
    CONSUME_PARTIAL,
    field_5811,            // PASS
    field_5814;            // FAIL

    /** SUCCESS when the hand swings, CONSUME otherwise. */
    public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; }

    public boolean isAccepted() { return this == field_5812 || this == SUCCESS_NO_ITEM_USED || this == field_21466 || this == CONSUME_PARTIAL; }
}
