package unnamed;

/**
 * A source of the device's position ({@link AmapLocationHelper}).
 */
public interface LocationService {

    void startLocation();

    void requestLocation(AmapLocationHelper.LocationCallback callback);

    void stopLocation();

    void destroy();
}
