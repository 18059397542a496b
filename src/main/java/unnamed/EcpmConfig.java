package unnamed;

/**
 * Reports an ecpm ad's events (its ecpm, click, video finish, close) for an ad id.
 */
public interface EcpmConfig {

    void reportEcpm(String adId, double ecpm);

    void reportClick(String adId);

    void reportVideoFinish(String adId);

    void reportClose(String adId);
}
