// Plain stand-in for the Getui push SDK (com.igexin.sdk), which cannot run here.
package com.igexin.sdk.message;

public class GTTransmitMessage {
}
