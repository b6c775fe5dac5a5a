package base.app.common.manager;

import base.common.core.manager.SdkInitializer;

import com.lg.sweetjujubeopera.utlis.MmkvManager;

/**
 * Records that the user accepted the user agreement and privacy policy, and starts the SDKs that
 * wait for that consent (on later starts MyApp starts them itself).
 */
public class AgreementManager {
    private static final String KEY_AGREED = "sp_key_agreement_agreed";

    public static void markAgreed() {
        MmkvManager.put(KEY_AGREED, true);
        SdkInitializer.initAll();
    }
}
