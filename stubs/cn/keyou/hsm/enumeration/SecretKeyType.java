// Stand-in for the HSM vendor's SDK (cn.keyou.hsm), which no registry serves.
// On a device the key type names the LMK pair that protects a key; this stand-in holds keys in
// the clear, so the type changes nothing.
package cn.keyou.hsm.enumeration;

public enum SecretKeyType {
    ZMK, ZMKComp, KML, ZPK, PVK, TPK, TMK, CVK, CSCK, TAK, WWK, EDK, ZAK, BDK,
    MK_AC, MK_SMI, MK_SMC, MK_DAK, MK_DN, ZEK, RSA_SK
}
