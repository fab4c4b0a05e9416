/*
 * Serializable map code record: its MapCodeType, the full code text, and the territory and code
 * parts held separately. Each field is stored as given, and nothing checks that fullMapcode agrees
 * with territory and code.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

public class MapCode implements Serializable {
    private static final long serialVersionUID = 1537414545463041374L;
    /**
     * Null after the no-argument constructor until something sets it.
     */
    public MapCodeType type;
    public String fullMapcode;
    public String territory;
    public String code;

    public MapCode() {
    }

    public MapCode(MapCodeType type, String fullMapcode, String territory, String code) {
        this.type = type;
        this.fullMapcode = fullMapcode;
        this.territory = territory;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getFullMapcode() {
        return fullMapcode;
    }

    public String getTerritory() {
        return territory;
    }

    public MapCodeType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "MapCode{" +
                "type=" + type +
                ", fullMapcode='" + fullMapcode + '\'' +
                ", territory='" + territory + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
