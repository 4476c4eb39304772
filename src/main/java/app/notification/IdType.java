package app.notification;

/**
 * ENUM for representing ID types: AdID, AndroidID and custom id
 */
public enum IdType {
    /**
     * Declaration order fixes ordinal(), so reordering changes any stored or compared ordinals.
     */
    AD_ID, ANDROID_ID, CUSTOM_ID
}
