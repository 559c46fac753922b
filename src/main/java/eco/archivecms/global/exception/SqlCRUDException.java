/*
 * Unchecked exception for failed SQL operations; the REST advice turns it into a 500 response that
 * carries its message.
 */
package eco.archivecms.global.exception;

public class SqlCRUDException extends RuntimeException {

    private static final long serialVersionUID = 1L;
    public SqlCRUDException (String message){
        super(message);
    }

    public SqlCRUDException (String message, Throwable cause) {
        super(message, cause);
    }

}
