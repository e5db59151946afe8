// Stand-in for Minecraft's drinkable potion item (class_1812): drinking gives the bottle's effects.
package net.minecraft;

public class class_1812 extends class_1792 {
    public class_1812(class_1792.class_1793 settings) {
        super(settings);
    }

    // use: starts drinking.
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        return class_5328.method_29282(world, user, hand);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        return 32;
    }

    // finishUsing: the drinker gets the potion's effects (server side); the bottle is used up unless creative.
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_1844 contents = stack.method_57824(class_9334.field_49651);
        if (!world.field_9236 && contents != null) {
            for (class_1293 effect : contents.getEffects()) user.method_6092(new class_1293(effect));
        }
        if (!(user instanceof class_1657 p && p.method_7337())) stack.method_7934(1);
        return stack;
    }
}
