package app.drive

import app.helpers.AppHelpers

class DriveSignInObserver(
    private val driveProvider: DriveProvider
){
    suspend fun observeSignIn() {
        // Replaces drive with a fresh getDrive() result each time the account flow emits.
        AppHelpers.collectFlowSuspend(driveProvider.authHolder.accountFlow) {
           driveProvider.drive = driveProvider.getDrive()
        }
    }



}
