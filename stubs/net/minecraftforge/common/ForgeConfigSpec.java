// Stand-in.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config;

    public int correct(CommentedConfig config) {
        int corrected = 0;
        for (ConfigValue<?> value : values) {
            if (!value.valid.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
                corrected++;
            }
            config.setComment(value.path, value.comment);
        }
        return corrected;
    }

    public void setConfig(CommentedConfig config) { this.config = config; }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();
        private String comment;

        public Builder push(String name) { path.add(name); return this; }
        public Builder pop() { path.remove(path.size() - 1); return this; }
        public Builder comment(String comment) { this.comment = comment; return this; }
        public ForgeConfigSpec build() { return spec; }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, value -> value instanceof Boolean);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, value -> value instanceof Integer i && i >= min && i <= max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, value -> value instanceof Double d && d >= min && d <= max);
        }

        private <V extends ConfigValue<?>> V add(V value, String name, Object defaultValue, Predicate<Object> valid) {
            value.spec = spec;
            value.path = new ArrayList<>(path);
            value.path.add(name);
            value.defaultValue = defaultValue;
            value.valid = valid;
            // The comment stays set for every later value until it is replaced, whereas Forge
            // attaches it only to the next definition.
            value.comment = comment;
            spec.values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        ForgeConfigSpec spec;
        List<String> path;
        Object defaultValue;
        Predicate<Object> valid;
        String comment;

        @SuppressWarnings("unchecked")
        public T get() { return (T) (spec.config == null ? defaultValue : spec.config.get(path)); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {}
    public static class IntValue extends ConfigValue<Integer> {}
    public static class DoubleValue extends ConfigValue<Double> {}
}
