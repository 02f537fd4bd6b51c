/*
 * Turns an exception from a network call into a code, a user-facing message and an HTTP status,
 * all settled once in the constructor. HTTP errors are read from the JSON error body and the
 * status code, and a 401 also logs the user out and posts UserLogout on the EventBus. Parse,
 * connection, timeout and CustomException cases get fixed strings or the exception's own fields,
 * and anything else gets the generic unknown text.
 */
package com.tech.notebook.api

import android.content.Context
import android.net.ParseException
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tech.notebook.MyApp
import com.tech.notebook.R
import com.tech.notebook.api.config.CustomException
import com.tech.notebook.cache.UserCache
import com.tech.notebook.event.UserLogout
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

class ApiException(e: Exception) {
    var code = ""
        private set
    var message = ""
        private set
    var httpCode = 0
        private set
    private var errorBody: HttpErrorBody? = null

    private val mContext: Context
        get() = MyApp.mContext

    init {
        if (e is HttpException) {
            httpCode = e.code()
            // The error body is read into a string once here; a missing response or body gives an
            // empty string.
            val mError: String = e.response()?.errorBody()?.string() ?: ""
            try {
                // Malformed JSON is caught and leaves errorBody null, so code stays empty and the
                // status checks below settle the message.
                errorBody = Gson().fromJson(mError, HttpErrorBody::class.java)
            } catch (e: Exception) {
                println("ApiException : ${e.message}")
            }
            errorBody?.let {
                code = (it.code ?: -1).toString()
                message = it.metadata?.REASON ?: ""

                if (message.isEmpty())
                    message = mContext.getResources().getString(R.string.unknown_exception)
            }
            // A 401 replaces any body message; other non-5xx statuses without a message get the
            // exception's message plus the status, so a 404 becomes "<message> : 404".
            if (httpCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                UserCache.logout()
                EventBus.getDefault().post(UserLogout())

                message = mContext.getResources().getString(R.string.token_outdate)
            } else if (httpCode != HttpURLConnection.HTTP_UNAVAILABLE && httpCode !in 500..599) {
                // server errors keep the message taken from the body
                if (message.isEmpty()) message = "${e.message() ?: ""} : $httpCode"
            } else if (message.isEmpty()) {
                // Reached only for a 5xx whose body did not parse, since a parsed body already
                // filled the message above.
                message = mContext.getResources().getString(R.string.unknown_exception)
            }
        } else if (e is JsonParseException
            || e is ParseException
            || e is JSONException
        ) {
            message = mContext.getResources().getString(R.string.parse_exception)
        } else if (e is ConnectException) {
            message = mContext.getResources().getString(R.string.connect_exception)
        } else if (e is SocketTimeoutException) {
            message = mContext.getResources().getString(R.string.request_timeout)
        } else if (e is CustomException) {
            code = e.code ?: "-1"
            message = e.message ?: ""
        } else {
            message = mContext.getResources().getString(R.string.unknown_exception)
            println("ApiException unknown Exception : ${e.message}")
        }
    }
}
