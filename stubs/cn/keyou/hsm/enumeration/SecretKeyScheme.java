// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// The concrete key schemes: the scheme letter and the key length in hex digits.
package cn.keyou.hsm.enumeration;

public enum SecretKeyScheme {
    SM4("S", 32),
    DES64("Z", 16),
    DES128("X", 32),
    DES192("Y", 48),
    AES128("L", 32),
    AES192("N", 48),
    AES256("R", 64);

    private final String scheme;

    private final int length;

    SecretKeyScheme(String scheme, int length) {
        this.scheme = scheme;
        this.length = length;
    }

    public String getScheme() {
        return scheme;
    }

    public int getLength() {
        return length;
    }
}
