/*
 * A callback pair that receives either a converted result or a converted error.
 */
package com.gallador.api.volley;

public interface ResponseListener<Result, Error> {
	
	public void processErrorResponse(Error error);
	public void processResponse(Result result);
	
}
