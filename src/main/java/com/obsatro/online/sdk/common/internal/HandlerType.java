package com.obsatro.online.sdk.common.internal;

/**
 * Type of the {@link Box} defining the media handler.
 */
public enum HandlerType {

    /**
     * Each constant carries its four-character handler code, such as "vide" for VIDEO.
     */
    VIDEO("vide"), SOUND("soun"), TIMECODE("tmcd"), HINT("hint");

    public final String fourCc;

    HandlerType(String fourCc) {
        this.fourCc = fourCc;
    }
}
