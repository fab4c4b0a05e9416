package com.obsatro.online.sdk.utils.config;

import androidx.annotation.Keep;

/**
 * Contains Display related fields
 */
public class DisplayConfig {
    @Keep
    public boolean enableLogo;

    /**
     * @return boolean value representing whether Logo should be enabled at MapView
     */
    public boolean enableLogo(){
        return enableLogo;
    }
}
