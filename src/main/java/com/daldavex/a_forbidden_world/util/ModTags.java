/*
 * Declares tag keys in the aforbiddenworld namespace: DUST_BLOCKS, typed class_2248, against the
 * registry key of class_7923.field_41175, and four class_1792 keys against the registry key of
 * class_7923.field_41178. The fields only hold the keys; nothing here fills or checks the tags.
 */
package com.daldavex.a_forbidden_world.util;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

public class ModTags {

    public static final class_6862<class_2248> DUST_BLOCKS = class_6862.method_40092(
            class_7923.field_41175.method_30517(),
            class_2960.method_60655("aforbiddenworld", "dust_blocks")
    );

    public static final class_6862<class_1792> INSECT_FLESH = class_6862.method_40092(
            class_7923.field_41178.method_30517(),
            class_2960.method_60655("aforbiddenworld", "insect_flesh")
    );

    /**
     * The id path reverses the field name, artifact_nether for NETHER_ARTIFACT, and the ocean and
     * deep dark keys do the same; data must use the id path.
     */
    public static final class_6862<class_1792> NETHER_ARTIFACT = class_6862.method_40092(
            class_7923.field_41178.method_30517(),
            class_2960.method_60655("aforbiddenworld", "artifact_nether")
    );

    public static final class_6862<class_1792> OCEAN_ARTIFACT = class_6862.method_40092(
            class_7923.field_41178.method_30517(),
            class_2960.method_60655("aforbiddenworld", "artifact_ocean")
    );

    public static final class_6862<class_1792> DEEP_DARK_ARTIFACT = class_6862.method_40092(
            class_7923.field_41178.method_30517(),
            class_2960.method_60655("aforbiddenworld", "artifact_deep_dark")
    );

}
