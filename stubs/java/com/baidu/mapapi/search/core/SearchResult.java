package com.baidu.mapapi.search.core;

/**
 * @ClassName : SearchResult
 * @Package : com.baidu.mapapi.search.core
 * @Description : Stand-in for the Baidu search SDK's SearchResult: the error of an answer.
 */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR
    }
}
