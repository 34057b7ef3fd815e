package unnamed;

import java.security.GeneralSecurityException;

/** Tink's Mac under its recovered short name: b computes a tag, a verifies one. */
public interface ue2 {
    void a(byte[] tag, byte[] data);

    byte[] b(byte[] data) throws GeneralSecurityException;
}
