// Stand-in for the loyalty core library (it can't be had): a request that the core can't carry out.
package su.obvaza.loyalty.service.exeptions;

public class ClientException extends Exception {

    public ClientException(String message) {
        super(message);
    }
}
