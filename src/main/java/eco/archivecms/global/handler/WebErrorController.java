/*
 * Renders error pages for requests that the servlet container forwards to the error path, or
 * returns an empty JSON error body for REST requests that ended in 404 or 405. handleError first
 * asks isNotFound whether this is a not-found case. Otherwise it settles the status code and
 * message from request attributes, parameters and the model. The view comes from getViewName using
 * the response status, while the JSON decision uses the settled status code, so the two can
 * differ.
 */
package eco.archivecms.global.handler;

import eco.archivecms.global.commodel.http.ErrorBody;
import eco.archivecms.global.utils.object.EcoStringUtil;
import eco.archivecms.global.utils.spring.ServletRequestUtil;

import jakarta.servlet.RequestDispatcher;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;

import org.springframework.boot.web.servlet.error.ErrorController;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

@Slf4j
@Controller
@CrossOrigin(origins = "*")
public class WebErrorController implements ErrorController {

    @RequestMapping(value = {"/error", "${server.servlet.context-path}/error"}, method = {RequestMethod.GET, RequestMethod.OPTIONS, RequestMethod.PATCH, RequestMethod.POST})
    public Object handleError(Model model, HttpServletRequest request, HttpServletResponse response, RedirectAttributes redirectAttributes) {

      // -1 means no status is known yet; HttpStatus.resolve(-1) gives null, so such a request
      // never takes the JSON branch.
      int statusCode = -1;

      if (request.getAttribute(RequestDispatcher.ERROR_STATUS_CODE) != null)
        statusCode = (int)request.getAttribute(RequestDispatcher.ERROR_STATUS_CODE);

      // Unknown codes resolve to null; for example, a response status of 999 is logged and treated
      // as 500, which selects the server-error view.
      HttpStatus httpStatus = HttpStatus.resolve(response.getStatus());

      if (httpStatus == null) {
        log.warn("HttpStatus is null for response status: {}", response.getStatus());
        httpStatus = HttpStatus.INTERNAL_SERVER_ERROR;  // 기본값 설정
      }

      // 404 or Not Found
      if (isNotFound(request, response)) {

        statusCode = HttpStatus.NOT_FOUND.value();
        model.addAttribute("statusCode", statusCode);
        model.addAttribute("message", "요청하신 페이지를 찾을 수 없습니다.");

      } else {

        // request attribute -> statusCode
        Object status = request.getAttribute(RequestDispatcher.ERROR_STATUS_CODE);
        // Each later source overrides the one before: the container attribute, then a numeric
        // statusCode parameter, then an Integer already in the model. For example, attribute 500
        // with ?statusCode=503 ends as 503.
        if (status != null) {
          statusCode = Integer.parseInt(status.toString());
        }

        // parameter -> statusCode
        String statusCodeStr = request.getParameter("statusCode");
        if (statusCodeStr != null && EcoStringUtil.isNumeric(statusCodeStr)) {
          statusCode = Integer.parseInt(statusCodeStr);
        }

        // model attribute -> statusCode
        Object statusCodeObj = model.getAttribute("statusCode");
        if (statusCodeObj instanceof Integer) {
          statusCode = (Integer) statusCodeObj;
        }

        // error http message detail check
        String messageParam = request.getParameter("message");
        if (messageParam != null && !messageParam.isEmpty()) {
          messageParam = EcoStringUtil.urlDecode(messageParam);
          model.addAttribute("message", messageParam);
        }

        // model attribute -> message (url decoded)
        Object messageObj = model.getAttribute("message");
        // Whatever message the model now holds, including a parameter stored just above, goes
        // through urlDecode again before the view sees it.
        if (messageObj instanceof String message) {

          message = EcoStringUtil.urlDecode(message);
          model.addAttribute("message", message);
        }
        // Written last so the view gets the final code, which stays -1 when no source supplied
        // one.
        model.addAttribute("statusCode", statusCode);
      }

      // API Error Request
      if (isApiRequest(request)) {
        final HttpStatus errStatus = HttpStatus.resolve(statusCode);
        // Only 404 and 405 answer API callers with JSON; any other status, or null from an unknown
        // code, falls through to the HTML view.
        if (errStatus == HttpStatus.NOT_FOUND || errStatus == HttpStatus.METHOD_NOT_ALLOWED)
          return createErrorJson(errStatus);
      }

      // 현재 페이지 URL을 저장
      String redirectUrl = (String) request.getAttribute("jakarta.servlet.forward.request_uri");
      // Null when the request was not forwarded; then it is not added. The view renders at once, so
      // it goes in the model, not a flash attribute.
      if (redirectUrl != null) {
        log.debug(" [+] WebErrorController > redirectUrl : {}", redirectUrl);
        model.addAttribute("redirectUrl", redirectUrl);
      }

      return getViewName(httpStatus);
    }

    /**
     * Maps status families to templates: any 5xx gives server-error, any 4xx (403 included) gives
     * error404, and everything else gets the generic error view.
     */
    private String getViewName(HttpStatus status) {

      if (status.is5xxServerError()) {
        return "thymeleaf/error/server-error";
      } else if (status.is4xxClientError()) {
        return "thymeleaf/error/error404";
      } else {
        return "thymeleaf/error/error";
      }
    }

    /**
     * Checks three sources in order and stops at the first one present: a 404 response status, the
     * container's error status attribute, then a numeric statusCode parameter. When the attribute
     * exists it alone decides, so attribute 500 with ?statusCode=404 returns false.
     */
    private boolean isNotFound(HttpServletRequest request, HttpServletResponse response) {
      if (response.getStatus() == HttpStatus.NOT_FOUND.value()) { // 404 error

        String furl = getRequestURI(request, response);
        log.info(" [+] Not Found Request : {}", furl);
        log.info(" [+] WebErrorController Status = {}", response.getStatus());
    
        return true;
      }

      // error status code set by the servlet container
      Object status = request.getAttribute(RequestDispatcher.ERROR_STATUS_CODE);
      if (status != null) {
        int statusCode = Integer.parseInt(status.toString());
        return statusCode == HttpStatus.NOT_FOUND.value();
      }

      String statusCode = request.getParameter("statusCode"); // S3 forward error
      if (statusCode != null && EcoStringUtil.isNumeric(statusCode) && HttpStatus.NOT_FOUND.value() == Integer.parseInt(statusCode)) {
        log.info(" [+] WebErrorController request uri : {}",request.getRequestURI());
        log.info(" [+] WebErrorController > isNotFound S3 : statusCode = {}", statusCode);
        return true;
      }

      return false;
    }

    /**
     * Returns the original URI of a forwarded request, or null when the request was not forwarded.
     */
    private String getRequestURI(HttpServletRequest request, HttpServletResponse response) {

      String furl = null;

      Object forwardUrl = request.getAttribute("jakarta.servlet.forward.request_uri");

      if (forwardUrl != null)
        furl = forwardUrl.toString();

      return furl;
    }

    private boolean isApiRequest(HttpServletRequest request) {
      return ServletRequestUtil.isRestRequest(request);
    }

    /**
     * handleError passes only 404 or 405 here; the body is built through the builder with no
     * fields set.
     */
    ResponseEntity<ErrorBody<String>> createErrorJson(HttpStatus status) {
      ErrorBody<String> errorBody = ErrorBody.<String>builder().build();
      return new ResponseEntity<>(errorBody, status);
    }

}
