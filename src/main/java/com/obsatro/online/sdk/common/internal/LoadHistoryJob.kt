/*
 * Loads one page of transaction history through the friends repository and posts it to the view
 * model's LiveData as display rows. The loading flag is posted true before the request and false
 * after either outcome. Errors and non-200 responses go to the messages LiveData instead of the
 * list.
 */
package com.obsatro.online.sdk.common.internal

import android.text.format.DateFormat
import com.frendee.lavevent.R
import com.ralronex.lavevent.app.MyApplication
import java.text.SimpleDateFormat
import java.util.TimeZone

class LoadHistoryJob(
    private val viewModel: FriendsViewModel2,
    private val pageNumber: Int
) {
   suspend fun load(){
          viewModel.loading.postValue(true)
          when (val res2 = viewModel.frndRepository.execute(FetchHistoryCoroutine(viewModel.frndRepository,pageNumber,null))) {
               is ApiResult.Success -> {
                    // A Success whose status code is not 200 is still treated as a failure, and
                    // the server's message is posted.
                    if(res2.response.statusCode == 200) {
                         val friendsData = res2.response.data.responseData
                         val list = friendsData.history.map { history ->
                              var value = ""
                              var colorVal = R.color.red_2
                              // Positive amounts get green and an explicit plus, so 25 becomes
                              // "+25" inside frnd_value. Zero and negative amounts stay red and
                              // keep their own sign, so -10 stays "-10".
                              if (history.amount > 0) {
                                   colorVal = R.color.green_2
                                   value =
                                        MyApplication.getInstance().getString(R.string.frnd_value,"+${history.amount}")
                              } else {
                                   value =
                                        MyApplication.getInstance().getString(R.string.frnd_value,"${history.amount}")
                              }

                              val descText = if (history.description != null) {
                                   history.description
                              } else {
                                   ""
                              }
                              // If the date fails to parse, the exception is swallowed and only
                              // this row gets an empty date. The rest of the page is still built.
                              var processedDate = ""
                              try {
                                   // The timestamp is read as UTC with milliseconds, then shown in
                                   // the device's date format.
                                   val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
                                   df.timeZone = TimeZone.getTimeZone("UTC")
                                   val d = df.parse(history!!.createdDate)
                                   processedDate =
                                        DateFormat.getDateFormat(MyApplication.getInstance())
                                             .format(d)
                              } catch (ex: Exception) {

                              }
                              TransactionHistoryEntity(
                                  descText,
                                  processedDate,
                                   value,
                                   colorVal
                              )
                         }
                         // The finished rows are posted to isOwnProfile, where observers of the
                         // history list pick them up.
                         viewModel.isOwnProfile.postValue(list)
                    }
                    else{
                         viewModel.messages.postValue(res2.response.message)
                    }

               }
               is ApiResult.Error -> {
                    viewModel.messages.postValue(res2.exception.message)
               }
          }
          // This is posted after both result branches so the loading indicator clears.
          viewModel.loading.postValue(false)

   }
}

// The application under the name that the history rows read it by.
fun MyApplication.Companion.getInstance() = instance
