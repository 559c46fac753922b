/*
 * Turns exceptions from @Controller classes into Thymeleaf error pages and gives their views the
 * servlet context path as the model attribute ctx. Each handler logs the exception message and
 * asks getClientErrorView for a view with a chosen status; getView picks the template from that
 * status and puts a message and the numeric status into the model. Because @RestController is
 * itself annotated with @Controller, REST controllers match this advice too, and its order of 1
 * places it behind the REST advice at order 0, which claims them first.
 */
package eco.archivecms.global.handler;

import eco.archivecms.global.exception.CustomIllegalArgumentException;
import eco.archivecms.global.exception.CustomNotfoundException;

import jakarta.servlet.http.HttpServletRequest;

import java.net.MalformedURLException;

import lombok.extern.slf4j.Slf4j;

import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.servlet.ModelAndView;

@Slf4j
@Order(1)
@ControllerAdvice(annotations = Controller.class)
public class GeneralPageControllerAdvice {

    private static final String CLIENT_ERROR = "thymeleaf/error/error";
    private static final String CLIENT_404_ERROR = "thymeleaf/error/error404";
    private static final String SERVER_ERROR = "thymeleaf/error/server-error";

    /**
     * Runs before the handler methods of matching controllers, so every template rendered by them
     * can build links from ctx.
     */
    @ModelAttribute("ctx")
    public String getContextPath( HttpServletRequest request ) {
        return request.getContextPath();
    }

    @ExceptionHandler(IllegalArgumentException.class)
    public ModelAndView handleIllegalArgumentException( IllegalArgumentException e ) {
        log.info("GeneralPageControllerAdvice > IllegalArgumentException");
        log.error("IllegalArgumentException : {}", e.getMessage());
        return getClientErrorView(HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler(MalformedURLException.class)
    public ModelAndView handleMalformedURLException( MalformedURLException e) {
        log.info("GeneralPageControllerAdvice > MalformedURLException");
        log.error("MalformedURLException : {}", e.getMessage());
        return getClientErrorView(HttpStatus.BAD_REQUEST);
    }

    @ExceptionHandler(CustomNotfoundException.class)
    public ModelAndView handleCustomNotfoundException( CustomNotfoundException e) {
        log.info("GeneralPageControllerAdvice > CustomNotfoundException");
        log.error("CustomNotfoundException : {}", e.getMessage());
        return getClientErrorView(HttpStatus.NOT_FOUND);
    }

    /**
     * Mapped to NOT_FOUND, so getView selects the 404 template rather than the generic client
     * page.
     */
    @ExceptionHandler(CustomIllegalArgumentException.class)
    public ModelAndView handleCustomIllegalArgumentException( CustomIllegalArgumentException e ) {
        log.info("GeneralPageControllerAdvice > CustomIllegalArgumentException");
        log.error("CustomIllegalArgumentException : {}", e.getMessage());
        return getClientErrorView(HttpStatus.NOT_FOUND);
    }

    /**
     * 404 has its own page, other 4xx the generic page, 5xx the server page; any other status is
     * logged and gets the generic page. The status is set on the response and enters the model.
     */
    private ModelAndView getView( String message, HttpStatus status ) {
        ModelAndView returnView = new ModelAndView();

        if (status.is4xxClientError()) {
            if (status == HttpStatus.NOT_FOUND) {
                returnView.setViewName(CLIENT_404_ERROR);
            } else {
                returnView.setViewName(CLIENT_ERROR);
            }
        } else if (status.is5xxServerError()) {
            returnView.setViewName(SERVER_ERROR);
        } else {
            log.error("Invalid HttpStatus : {}", status);
            returnView.setViewName(CLIENT_ERROR);
        }

        returnView.setStatus(status);
        returnView.addObject("message", message);
        returnView.addObject("statusCode", status.value());
        return returnView;
    }

    /**
     * All handlers here route through this, so every error page shows the same invalid-request
     * text whatever the exception said; the exception's own message reaches only the log.
     */
    private ModelAndView getClientErrorView( HttpStatus status ) {
        return getView("잘못된 요청입니다.", status);
    }

    /**
     * Same as getClientErrorView but pairs the status with the temporary-unavailability message,
     * for 5xx statuses that getView sends to the server-error template.
     */
    private ModelAndView getServerErrorView( HttpStatus status ) {
        return getView("일시적으로 이용할 수 없습니다.", status);
    }
}
