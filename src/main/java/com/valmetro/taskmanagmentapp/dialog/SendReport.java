/*
 * Declares an empty SendReport class in the dialog package.
 */
package com.valmetro.taskmanagmentapp.dialog;

public class SendReport {
}
