// Stand-in for the platform SDK (sign-in, billing, logs), which no registry serves: it is not rebuilt.
package com.ssjjsy.net;

public class SsjjsyException extends Exception {
}
