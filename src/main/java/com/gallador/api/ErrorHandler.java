/*
 * Turns a Volley failure into feedback for the user. Timeout, no-connection, server and other
 * network errors each show the same long toast. Auth and parse errors, and any other error type,
 * show nothing.
 */
package com.gallador.api;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Used to handle error for all global error for application
 */
public class ErrorHandler {

    public static void checkError(VolleyError error, Context context)
    {
        try
        {
            // In Volley, NoConnectionError is a subclass of NetworkError, so it is tested here
            // before the NetworkError branch; both lead to the same toast.
            if (error instanceof TimeoutError || error instanceof NoConnectionError)
            {

                Toast.makeText(context, context.getString(R.string.error_network_timeout), Toast.LENGTH_LONG)
                        .show();

            } else if (error instanceof AuthFailureError)
            {
            } else if (error instanceof ServerError)
            {

                Toast.makeText(context, context.getString(R.string.error_network_timeout), Toast.LENGTH_LONG)
                        .show();

            } else if (error instanceof NetworkError)
            {
                Toast.makeText(context, context.getString(R.string.error_network_timeout),Toast.LENGTH_LONG)
                        .show();
            } else if (error instanceof ParseError)
            {
            }
        }catch(Exception e){
            // Any exception thrown while building or showing the toast is printed and not
            // rethrown.
            e.printStackTrace();
        }
    }

}
