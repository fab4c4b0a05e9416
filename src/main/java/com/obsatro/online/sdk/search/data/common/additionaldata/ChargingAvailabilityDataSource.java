/*
 * DataSource subtype adding no members, typing the charging-availability source apart from others.
 */
package com.obsatro.online.sdk.search.data.common.additionaldata;

public class ChargingAvailabilityDataSource extends DataSource {
}
