/*
 * A mutable holder for one request body and three multipart parts, with a getter and setter for
 * each and no logic.
 */
package com.valmetro.taskmanagmentapp.fragment;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The fields are package-private, so code in this package can also read and write them without the
 * accessors.
 */
public class Test {
    RequestBody tt;
    MultipartBody.Part name;
    MultipartBody.Part id;
    MultipartBody.Part pass;

    public RequestBody getTt() {
        return tt;
    }

    public void setTt(RequestBody tt) {
        this.tt = tt;
    }

    public MultipartBody.Part getName() {
        return name;
    }

    public void setName(MultipartBody.Part name) {
        this.name = name;
    }

    public MultipartBody.Part getId() {
        return id;
    }

    public void setId(MultipartBody.Part id) {
        this.id = id;
    }

    public MultipartBody.Part getPass() {
        return pass;
    }

    public void setPass(MultipartBody.Part pass) {
        this.pass = pass;
    }
}
