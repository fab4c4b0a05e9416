/*
 * Maps a FilterRequest onto a new FilterResponseData by copying each field, with nulls copied as
 * they are.
 */
@file:JvmName("FilterRequestKt")

package com.ralronex.lavevent.data.models.filter

fun FilterRequest.toResponseData(): FilterResponseData {
    var data = FilterResponseData()

    data.userSeqId = userSeqId
    data.categoryName = categoryName
    data.myLocation = myLocation
    data.address = address
    data.miles = miles
    // Some fields are renamed: latitude becomes lat, longitude becomes long, startDate becomes
    // startDateTime, ageMinLimit becomes ageLimitMin, and genderInterestMask becomes
    // genderInterest.
    data.lat = latitude
    data.long = longitude
    data.startDateTime = startDate
    data.endDateTime = endDate
    data.ageLimitMin = ageMinLimit
    data.ageLimitMax = ageMaxLimit
    data.genderInterest = genderInterestMask
    data.budgetCode = budgetCode
    data.contributionCode = contributionCode

    return data
}
