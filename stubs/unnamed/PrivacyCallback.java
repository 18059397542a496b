// Stand-in for the ad SDK's privacy-policy listener (told when the user rejects the privacy policy).
package unnamed;

public interface PrivacyCallback {
    void onPrivacyRejected();
}
