package com.igexin.sdk.message;

/** Stand-in for the Getui SDK's command result message. */
public class GTCmdMessage {
}
