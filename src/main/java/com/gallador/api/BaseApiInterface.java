/*
 * Declares a single hook that takes a BaseApi and returns one.
 */
package com.gallador.api;

public interface BaseApiInterface {

    public BaseApi getBaseApi(BaseApi api);


}
