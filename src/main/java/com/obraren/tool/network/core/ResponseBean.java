package com.obraren.tool.network.core;

/**
 * The envelope every answer of the server comes in: a code (0 is success), a message and the data.
 */
public class ResponseBean<T> {

    public int code;

    public String msg;

    public T data;
}
