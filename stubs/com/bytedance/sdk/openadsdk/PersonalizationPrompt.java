package com.bytedance.sdk.openadsdk;

/** Stand-in for the TT ad SDK's personalization prompt. */
public class PersonalizationPrompt {

    private final String name;

    public PersonalizationPrompt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
