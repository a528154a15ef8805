// Stand-in for Controllable's ButtonBinding.
package com.mrcrayfish.controllable.client.binding;

public class ButtonBinding {
    public boolean down;

    public boolean isButtonDown() { return down; }
}
