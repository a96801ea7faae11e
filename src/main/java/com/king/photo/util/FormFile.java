package com.king.photo.util;

/**
 * A file to upload, as SocketHttpRequester.post takes it.
 */
public class FormFile {
}
