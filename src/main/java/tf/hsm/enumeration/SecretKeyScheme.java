/*
 * Maps each key scheme used by the encryption device to a one-letter prefix and an expected key
 * length, and prefixes bare keys with the right letter. The specific constants such as DES128 or
 * AES256 only carry data. SM4, SM1 and the generic DES and AES constants override paddingKey in
 * two ways: they choose the prefix from the key's length, or they accept a key one character
 * longer that already starts with the matching letter. algorithmType works the other way and reads
 * a prefixed key's first letter to find its top-level scheme. getBits looks up a length by prefix
 * letter.
 */
package tf.hsm.enumeration;

import tf.hsm.util.Checker;

/**
 * <strong>SecretKeyScheme</strong>
 * 密钥方案枚举，定义了加密机常用密钥方案
 * 以及为密钥补齐密钥方案标识的方法。
 * <p>
 */
public enum SecretKeyScheme {
    /**
     * SM4密钥方案，使用“S”标识，密钥长度为32位。
     */
    SM4("S", 32) {
        // Overrides the default paddingKey, which throws; the SM1 version below differs only in
        // the letter returned by getScheme and in its message texts.
        public String paddingKey(String key) {
            Checker.checkNotNull(key, "SM4 key must not be null.");

            /*
             * SM4密钥常用的方案包括两种，一种是不带密钥方案的密钥，一种是带密钥方案的密钥。其中第一种密钥长度为32位，可添加密钥方案成为带密钥方案的SM4密钥；第二种须以该密钥方案开头，原样返回。
             */
            switch (key.length()) {
                case 32:
                    return getScheme() + key;
                case 33:
                    Checker.checkArgument(key.startsWith(getScheme()), "illegal SM4 Key=" + key);
                    return key;
                default:
                    // Any other length ends here, for example a 31-character key or the empty
                    // string. A 33-character key that starts with another letter is instead handed
                    // to Checker.checkArgument with a false condition.
                    throw new IllegalArgumentException("SM4 key=" + key);
            }
        }
    },
    /**
     * SM1密钥方案，使用“P”标识，密钥长度为32位。
     */
    SM1("P", 32) {
        public String paddingKey(String key) {
            Checker.checkNotNull(key, "SM1 key must not be null.");

            // Like SM4: a 32-character key gets the "P" prefix; a 33-character key must already
            // start with "P" and is returned unchanged.
            switch (key.length()) {
                case 32:
                    return getScheme() + key;
                case 33:
                    Checker.checkArgument(key.startsWith(getScheme()), "illegal SM1 Key=" + key);
                    return key;
                default:
                    throw new IllegalArgumentException("SM1 key=" + key);
            }
        }
    },
    /**
     * DES64密钥方案，使用“Z”标识，密钥长度为16位。
     */
    DES64("Z", 16),
    /**
     * DES128密钥方案，使用“X”标识，密钥长度为32位。
     */
    DES128("X", 32),
    /** DES192密钥方案，使用“Y”标识，密钥长度为48位。
      *
     */
    DES192("Y", 48),
    /** DES通用密钥方案，包含DES64、DES128、DES192。
      *
     */
    DES("", 0) {
        @Override
        public String paddingKey(String key) {
            Checker.checkNotNull(key, "DES key must not be null.");
            // Picks the DES variant from the length alone: 16 gives Z, 32 gives X and 48 gives Y,
            // and each prefixed key is one character longer. For example, a 32-character key
            // becomes "X" plus the key, 33 characters in all. A 33-character key is returned as is
            // only if it already starts with "X".
            switch (key.length()) {
                case 16:
                    return DES64.getScheme() + key;
                case 17:
                    Checker.checkArgument(key.startsWith(DES64.getScheme()), "illegal DES64 key:" + key);
                    return key;
                case 32:
                    return DES128.getScheme() + key;
                case 33:
                    Checker.checkArgument(key.startsWith(DES128.getScheme()), "illegal DES128 key:" + key);
                    return key;
                case 48:
                    return DES192.getScheme() + key;
                case 49:
                    Checker.checkArgument(key.startsWith(DES192.getScheme()), "illegal DES192 key:" + key);
                    return key;
                default:
                    throw new IllegalArgumentException("DES key=" + key);
            }
        }
    },
    /**
     * AES128密钥方案，密钥长度为32位。
     */
    AES128("L", 32),
    /**
     * AES192密钥方案，密钥长度为48位。
     */
    AES192("N", 48),
    /**
     * AES256密钥方案，密钥长度为64位。
     */
    AES256("R", 64),
    /**
     * AES通用密钥方案，包含AES128、AES192、AES256这三种密钥方案。
     */
    AES("", 0) {
        public String paddingKey(String key) {
            Checker.checkNotNull(key, "AES key must not be null.");
            // Uses its own length table: 32 gives L, 48 gives N and 64 gives R. A 32-character key
            // becomes AES128 here but DES128 under DES, so the constant the caller picks decides
            // the prefix. A 16-character key, valid for DES, falls to the default branch.
            switch (key.length()) {
                case 32:
                    return AES128.getScheme() + key;
                case 33:
                    Checker.checkArgument(key.startsWith(AES128.getScheme()), "illegal AES128 key:" + key);
                    return key;
                case 48:
                    return AES192.getScheme() + key;
                case 49:
                    Checker.checkArgument(key.startsWith(AES192.getScheme()), "illegal AES192 key:" + key);
                    return key;
                case 64:
                    return AES256.getScheme() + key;
                case 65:
                    Checker.checkArgument(key.startsWith(AES256.getScheme()), "illegal AES256 key:" + key);
                    return key;
                default:
                    throw new IllegalArgumentException("AES key=" + key);
            }
        }
    };

    /**
     * 获取指定密钥方案下密钥的长度
     * @param scheme 已定义的密钥方案标识。
     * @return 指定密钥方案下密钥的长度。
     */
    public static int getBits(String scheme) {
        // Scans the constants in declaration order and returns the length of the first whose
        // letter equals scheme, so "X" gives 32 and "R" gives 64. An empty string matches DES
        // before AES and yields 0. null matches nothing, because String.equals(null) is false, so
        // it reaches the throw.
        for (SecretKeyScheme keyScheme : SecretKeyScheme.values()) {
            if (keyScheme.getScheme().equals(scheme)) {
                return keyScheme.length;
            }
        }
        throw new IllegalArgumentException("no such key scheme:" + scheme);
    }

    /**
     * One-letter prefix that marks a key's scheme; it is empty for the generic DES and AES
     * constants, which choose a specific prefix per key.
     */
    private final String scheme;

    /**
     * Expected key length in characters before the prefix is added, 0 for DES and AES; within this
     * enum only getBits reads it.
     */
    private final int length;

    SecretKeyScheme(String scheme, int length) {
        this.scheme = scheme;
        this.length = length;
    }

    /**
     * 通过密钥获取算法类型
     * @param key 待检测的密钥密文
     * @return 该密钥类型下的最上层密钥方案，例如SM4、DES
     * */
    public static SecretKeyScheme algorithmType(String key) {
        // Keys prefixed by paddingKey are one letter plus an even length (17, 33, 49 or 65), so an
        // even length marks a bare key. This check also rejects null and the empty string before
        // substring runs.
        if (key == null || key.length() % 2 == 0) {
            throw new IllegalArgumentException("illegal key without key scheme:" + key);
        }
        // Only the first character is read, so "S" always maps to SM4 and "P" to SM1.
        String flag = key.substring(0, 1);
        if ("S".equals(flag)) {
            return SecretKeyScheme.SM4;
        } else if ("P".equals(flag)) {
            return SecretKeyScheme.SM1;
        } else if ("Z".equals(flag)
                || "X".equals(flag)
                || "Y".equals(flag)) {
            // Any of the three DES letters collapses to the generic DES constant, so "X" plus 32
            // characters gives DES, not DES128; the AES letters below work the same way.
            return SecretKeyScheme.DES;
        } else if ("L".equals(flag)
                || "N".equals(flag)
                || "R".equals(flag)) {
            return SecretKeyScheme.AES;
        } else {
            throw new IllegalArgumentException("undefined key scheme:" + flag);
        }
    }

    /**
     * 为密钥补齐密钥方案标识，仅SM4、SM1、DES、AES支持。
     * @param key 待处理的key，长度需要与对应<em>SecretKeyScheme</em>项匹配，否则抛出<Strong>IllegalArgumentException</Strong>
     *            异常。
     * @return 带密钥方案的密钥。如DES类型下<strong>16</strong>长度的密钥补齐后为<strong>Z</strong> + <strong>原始密钥</strong>。
     * @throws IllegalStateException 当前密钥方案不支持补齐时抛出。
     */
    public String paddingKey(String key) {
        // Reached by the constants that do not override paddingKey: DES64, DES128, DES192, AES128,
        // AES192 and AES256. Padding for those lengths goes through DES or AES instead.
        throw new IllegalStateException("can not support.");
    }

    /**
     * Returns the prefix letter, or the empty string for DES and AES.
     */
    public String getScheme() {
        return scheme;
    }
}
