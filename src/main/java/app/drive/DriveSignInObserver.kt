/*
 * Each time the auth holder's account flow emits, the provider's drive is rebuilt with getDrive.
 */
package app.drive


class DriveSignInObserver(
    private val driveProvider: DriveProvider
){
    suspend fun observeSignIn() {
        driveProvider.authHolder.accountFlow.collect {
           driveProvider.drive = driveProvider.getDrive()
        }
    }



}
