/*
 * Logs at warn level each exception passed to it, with request URI and current response status,
 * then returns the default Spring resolver's result unchanged.
 */
package eco.archivecms.global.handler;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.DefaultHandlerExceptionResolver;

@Slf4j
@Component
public class CustomExceptionResolver extends DefaultHandlerExceptionResolver implements HandlerExceptionResolver {
    
    @Override
    public ModelAndView resolveException(
            @NonNull HttpServletRequest request,
            @NonNull HttpServletResponse response,
            Object handler,
            @NonNull Exception ex
    ) {


        // The status is read before the default resolver runs, so it shows the response as it
        // stood when the exception arrived.
        log.warn(
                "🚨 [DefaultHandlerExceptionResolver DETECTED] 요청 URI: {}, 상태 코드: {}, 예외: {}",
                request.getRequestURI(),
                response.getStatus(),
                ex.getMessage(),
                ex // 스택 트레이스도 포함합니다.
        );

        // Delegating keeps the default status mapping for standard Spring MVC exceptions; a null
        // result leaves the exception to other resolvers.
        return super.resolveException(request, response, handler, ex);
    }
}
