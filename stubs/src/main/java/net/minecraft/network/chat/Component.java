// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.*;
import net.minecraft.ChatFormatting;

public class Component {
    private static final Map<?, ?> LANG = new Gson().fromJson(new InputStreamReader(Component.class.getResourceAsStream("/assets/xpboots/lang/en_us.json")), Map.class);
    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) { this.key = key; this.args = args; }
    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * The style is ignored in this stub, unlike Minecraft, where withStyle applies the formatting.
     */
    public Component withStyle(ChatFormatting style) { return this; }
    public String getString() { return String.format(Locale.ROOT, LANG.containsKey(key) ? (String) LANG.get(key) : key, Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray()); }
}
