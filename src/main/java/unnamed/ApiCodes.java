/*
 * Shared integer constants: two error codes and four type codes.
 */
package unnamed;

public interface ApiCodes {
    int ERROR_CODE_NETWORK = 10029;
    int ERROR_CODE_TIMEOUT = 10030;

    int TYPE_BANNER = 5;
    int TYPE_HEADER = 6;
    int TYPE_FOOTER = 7;
    int TYPE_ITEM = 10;
}
