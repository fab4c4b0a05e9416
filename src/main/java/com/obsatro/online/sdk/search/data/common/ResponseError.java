/*
 * Serializable error record with a numeric code and a text description.
 */
package com.obsatro.online.sdk.search.data.common;

import java.io.Serializable;

public class ResponseError implements Serializable {
   /**
    * Names the value 200; note that code is an int that starts at 0, not at HTTP_OK, until
    * something sets it.
    */
   public static final int HTTP_OK = 200;

   private static final long serialVersionUID = 1457230836964073823L;
    public int code;
    public String description;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "ResponseError{" +
                "code=" + code +
                ", description='" + description + '\'' +
                '}';
    }
}
