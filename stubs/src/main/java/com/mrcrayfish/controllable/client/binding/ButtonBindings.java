// Stand-in for Controllable's ButtonBindings.
package com.mrcrayfish.controllable.client.binding;

public class ButtonBindings { public static final ButtonBinding JUMP = new ButtonBinding(), SPRINT = new ButtonBinding(), SNEAK = new ButtonBinding(); }
