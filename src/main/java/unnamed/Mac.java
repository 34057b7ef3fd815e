package unnamed;

import java.security.GeneralSecurityException;

/** Tink's Mac: computeMac computes a tag, verifyMac checks one. */
public interface Mac {
    void verifyMac(byte[] tag, byte[] data);

    byte[] computeMac(byte[] data) throws GeneralSecurityException;
}
