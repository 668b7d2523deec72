package com.bytedance.bpea.basics;

/**
 * Stands for the privacy SDK's certificate (a stub: the SDK is not served): the token that names a
 * caller of a sensitive API.
 */
public class Cert {
}
