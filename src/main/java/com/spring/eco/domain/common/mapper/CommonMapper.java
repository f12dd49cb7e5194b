/*
 * Declares the shared MyBatis queries. They cover member lookups by id or key, stop and status
 * checks, and the batch status change with its log. They also cover basket type deletion, and
 * best-book reads and registrations for several collections. No SQL sits on the methods, so each
 * is bound by name to a statement in the MyBatis mapping.
 */
package com.spring.eco.domain.common.mapper;

import com.spring.eco.domain.common.model.BaseDto;
import com.spring.eco.domain.common.model.BestBookDto;
import com.spring.eco.domain.common.model.CommonVo;
import com.spring.eco.domain.common.model.PostUserStatusVo;
import com.spring.eco.domain.common.model.PostUserVo;
import com.spring.eco.domain.common.model.StatusCheckVo;
import com.spring.eco.domain.common.model.StopInfoVo;
import com.spring.eco.domain.user.model.user.LoginVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommonMapper {

    public CommonVo getUserInfo(String userId);

    // 토큰 발급용 회원 정보 조회
    public LoginVo getUserInfoForTokenByKey(Long cbUserKey);

    public StopInfoVo getStopInfoCheck(Long cbUserKey);
    /**
     * Returns a primitive int, so the statement must always yield a value.
     */
    public int getPblNo(BaseDto<?> obj);

    public PostUserVo getCheckPostUser(BaseDto<Long> baseDto);

    // 회원 상태 변경
    public List<PostUserStatusVo> getStatusMylifeUser();
    /**
     * The update and its log entry take the same PostUserStatusVo type that getStatusMylifeUser
     * returns, so one row can feed both calls.
     */
    public void modifyStatusMylifeUser(PostUserStatusVo obj);
    public void registStatusMylifeUserLog(PostUserStatusVo obj);
    // 바구니 타입 삭제
    public void deleteBasketType();

    StatusCheckVo isCheckUserStatue(BaseDto<Long> base);

    // ---- 베스트북 ----

    public List<BestBookDto> getBestMylifeBook();
    /**
     * Each register method takes a BaseDto wrapping a whole list of BestBookDto, the same element
     * type its matching get method returns.
     */
    public void registBestMylifeBook(BaseDto<List<BestBookDto>> baseDto);

    public List<BestBookDto> getBestDuruBook();
    public void registBestDuruBook(BaseDto<List<BestBookDto>> baseDto);

    public List<BestBookDto> getBestLibBook();          // 관내
    public List<BestBookDto> getBestLibBookAll();       // 전체
    public void registBestLibBook(BaseDto<List<BestBookDto>> baseDto);

    public List<BestBookDto> getBestBookList();
    public void setAbbrIdForBestBook(BaseDto<Map<String,Object>> obj);

	/**
	 * Returns each row as a map of column name to string value.
	 */
	List<HashMap<String,String>> test();
}
